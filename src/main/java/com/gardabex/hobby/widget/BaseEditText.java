/*
 * Keeps its own InputFilter array in order. Every constructor appends a character filter,
 * setMaxLength appends a length filter, and removeCharsFilter rebuilds the array without the
 * matching character filters. Each change reads getFilters(), builds a new array and passes it
 * back through setFilters, so filters that are already attached stay where they are.
 */
package com.gardabex.hobby.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import com.gardabex.hobby.utils.charfilter.InputCharsFilter;
import com.gardabex.hobby.utils.charfilter.InputLengthFilter;

import java.util.ArrayList;

public class BaseEditText extends EditText {

    private Context mContext;

    public BaseEditText(Context context) {
        super(context);
        mContext = context;
        addCharsFilter();
    }

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        addCharsFilter();
    }

    public BaseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        addCharsFilter();
    }

    /**
     * 设置最大长度
     *
     * @param length   长度
     */
    public void setMaxLength(int length) {
        // Appends a filter rather than replacing one: calling this with 20 and then with 10 leaves
        // two length filters in the array.
        setFilters(addInputFilter(getFilters(), new InputLengthFilter(mContext, length, this)));
    }

    public void removeCharsFilter (){
        // Builds a probe filter with a null char array. Every attached InputCharsFilter equal to
        // it is removed, so InputCharsFilter.equals decides what counts as a match.
        InputCharsFilter charsFilter = new InputCharsFilter(mContext,null,this);
        removeCharsFilter(charsFilter);
    }

    public void removeCharsFilter (InputFilter inputFilter){
        InputFilter[] oldFilters = getFilters();
        if(oldFilters==null){
            return;
        }
        int oldLength = oldFilters.length;
        //create new array
        ArrayList<InputFilter> newFiltres = new ArrayList<>();
        for(int i=0 ; i<oldLength ; i++){
            // Only InputCharsFilter entries are compared; filters of any other type are always
            // copied over.
            if(oldFilters[i] instanceof InputCharsFilter) {
                InputCharsFilter filter = (InputCharsFilter)oldFilters[i];
                if (filter.equals(inputFilter)) {
                    continue;
                }
            }
            newFiltres.add(oldFilters[i]);
        }
        int newLength = newFiltres.size();
        // If nothing matched, the current array stays and setFilters is not called. For example,
        // [length, chars, chars] with both chars matching gives a newLength of 1 against 3, so the
        // array is replaced.
        if(newLength==oldLength){
            return;
        }

        InputFilter[] newFilters = new InputFilter[newLength];
        for(int i=0; i < newLength; i++){
            newFilters[i] = newFiltres.get(i);
        }
        setFilters(newFilters);
    }

    public void addCharsFilter() {
        addCharsFilter(null);
    }

    public void addCharsFilter(char[] ch) {
        setFilters(addInputFilter(getFilters(), new InputCharsFilter(mContext, ch,this)));
    }


    /**
     * Returns a new array one slot longer, with the old entries in their order and inputFilter in
     * the last slot.
     */
    private InputFilter[] addInputFilter(InputFilter[] oldFilters, InputFilter inputFilter) {
        int oldLength = 0;
        if(oldFilters!=null){
            oldLength = oldFilters.length;
        }
        //create new array
        InputFilter[] newFilters = new InputFilter[oldLength + 1];
        //copy old filters
        System.arraycopy(oldFilters, 0, newFilters, 0, oldLength);
        //add new filter
        newFilters[oldLength] = inputFilter;
        return newFilters;
    }

}
