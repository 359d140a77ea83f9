/*
 * Plain holder of a tag's id, title and selected flag; TipItemView draws the title and colors it
 * by the flag, and the adapters use the id as each cell's item id.
 */
package miratro.bean;

/**
 * 只有标题的标签；select 标记当前选中的一项（分组列表用）
 */
public class SimpleTitleTip implements Tip {

    private int id;
    private String tip;
    private boolean select;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
