/*
 * Declares the three views of the activity_send_dynamic screen: back and publish as plain Views
 * and an EditText for the content. The constructor forwards the component, root and field count to
 * ViewDataBinding and stores the views.
 */
package cc.orange.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_send_dynamic. Each final field holds one view of that layout.
 */
public abstract class SendDynamicActivityBinding extends ViewDataBinding {
    @NonNull
    public final View back;

    @NonNull
    public final View publish;

    @NonNull
    public final EditText contentEdit;

    protected SendDynamicActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View back,
            View publish,
            EditText contentEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.publish = publish;
        this.contentEdit = contentEdit;
    }
}
