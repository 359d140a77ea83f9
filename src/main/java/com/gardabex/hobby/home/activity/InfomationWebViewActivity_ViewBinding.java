/*
 * Looks up the views of an article-style screen with a web view, comment list, chat input box and
 * praise and order controls, stores them in the activity's fields, and sends clicks on four of
 * them to the activity's single onViewClicked handler. The constructor does all lookups and wiring
 * at once, and unbind undoes both. The binding shares two kinds of state: the target reference and
 * four saved click views. It must be built once after the layout exists and unbound once, because
 * a second unbind throws.
 */
package com.gardabex.hobby.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.minevan.base.emojikeyboard.widget.KJChatKeyboard;
import com.gardabex.hobby.R;

public class InfomationWebViewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind clears it and uses a null value as the
     * "already unbound" signal.
     */
    private InfomationWebViewActivity target;

    /**
     * Kept separately from the activity's fields so unbind can still reach these views to remove
     * their listeners after it has nulled those fields.
     */
    private View ivTitleLeftView;
    private View ivTitleRightView;
    private View llPraiseView;
    private View orderLlView;

    @UiThread
    public InfomationWebViewActivity_ViewBinding(InfomationWebViewActivity target) {
        // Searches the whole window from the decor view, so the content layout must already be
        // set, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfomationWebViewActivity_ViewBinding(final InfomationWebViewActivity target, View source) {
        this.target = target;

        // If the id is missing, findRequiredViewAsType throws IllegalStateException; the quoted
        // description only names the field in that message, and a view of the wrong type fails the
        // cast.
        target.ivTopBar = Utils.findRequiredViewAsType(source, R.id.iv_top_bar, "field 'ivTopBar'", ImageView.class);
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        View view;
        // Clickable views are fetched once as a plain View and then cast, so the field and the
        // listener share the same instance.
        view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
        ivTitleLeftView = view;
        // All four listeners call the same onViewClicked with the clicked view, so the activity
        // must tell them apart by view id; the debouncing base class drops a rapid repeat click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llTitleLeft = Utils.findRequiredViewAsType(source, R.id.ll_title_left, "field 'llTitleLeft'", RelativeLayout.class);
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
        target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        ivTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'llTitleRight'", RelativeLayout.class);
        target.my_layout = Utils.findRequiredViewAsType(source, R.id.my_layout, "field 'my_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_praise, "field 'll_praise' and method 'onViewClicked'");
        target.ll_praise = Utils.castView(view, R.id.ll_praise, "field 'll_praise'", LinearLayout.class);
        llPraiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_praise_article = Utils.findRequiredViewAsType(source, R.id.iv_praise_article, "field 'iv_praise_article'", ImageView.class);
        target.tv_praise_article_count = Utils.findRequiredViewAsType(source, R.id.tv_praise_article_count, "field 'tv_praise_article_count'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", EasyRecyclerView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        // The resource id and the field name differ here; the lookup goes by the id
        // chat_msg_input_box.
        target.box = Utils.findRequiredViewAsType(source, R.id.chat_msg_input_box, "field 'box'", KJChatKeyboard.class);
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.orderLl, "field 'orderLl' and method 'onViewClicked'");
        target.orderLl = Utils.castView(view, R.id.orderLl, "field 'orderLl'", LinearLayout.class);
        orderLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.orderTv = Utils.findRequiredViewAsType(source, R.id.orderTv, "field 'orderTv'", TextView.class);
        target.commentSize = Utils.findRequiredViewAsType(source, R.id.commentSize, "field 'commentSize'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfomationWebViewActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's references into the view tree.
        target.ivTopBar = null;
        target.tvTitleLeft = null;
        target.ivTitleLeft = null;
        target.llTitleLeft = null;
        target.tvCenter = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.llTitleRight = null;
        target.my_layout = null;
        target.ll_praise = null;
        target.iv_praise_article = null;
        target.tv_praise_article_count = null;
        target.recycleView = null;
        target.webView = null;
        target.box = null;
        target.myScrollView = null;
        target.orderLl = null;
        target.orderTv = null;
        target.commentSize = null;

        // Detaching each anonymous listener breaks its hidden reference back to the activity; this
        // must use the saved views because the activity fields above are already null.
        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
        ivTitleRightView.setOnClickListener(null);
        ivTitleRightView = null;
        llPraiseView.setOnClickListener(null);
        llPraiseView = null;
        orderLlView.setOnClickListener(null);
        orderLlView = null;
    }
}
