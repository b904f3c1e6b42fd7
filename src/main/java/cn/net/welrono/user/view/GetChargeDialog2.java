/*
 * Text and button label may be set before or after the dialog is built: the setters store the
 * values and also update the views once onCreate has found them, and onCreate applies whatever was
 * stored. The type is read only when the button is tapped, so setType takes effect on the next
 * tap. The action button does not dismiss the dialog; closing is left to the listener or the close
 * icon.
 */
package cn.net.welrono.user.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.welrono.user.R;

/**
 * Message dialog with one action button. The button reports toCharge(type), or toCharge() while
 * the type is 0; the close icon only dismisses. Text and type may change between shows.
 */
public class GetChargeDialog2 extends Dialog implements View.OnClickListener {
    private Context contexts;
    /**
     * Null until onCreate runs; the setters check for that.
     */
    private TextView tvContent, tvCancel;
    private String content, btnText;
    /**
     * 0 means no type, so the button calls the toCharge overload with no argument.
     */
    private int type;
    private DialogListener dialogListener;

    public GetChargeDialog2(Context context, DialogListener dialogListener) {
        super(context, R.style.dialog);
        this.contexts = context;
        this.dialogListener = dialogListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
        // Before the first show this only stores the text; onCreate applies it.
        if (tvContent != null) tvContent.setText(content);
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
        if (tvCancel != null) tvCancel.setText(btnText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(contexts).inflate(R.layout.getcharge_warning_dialog, null);
        setContentView(view);
        getWindow().setWindowAnimations(R.style.ScaleAnimStyle);
        tvContent = view.findViewById(R.id.tvContent);
        tvCancel = view.findViewById(R.id.tvCancel);
        ImageView ivCancel = view.findViewById(R.id.ivCancel);
        ivCancel.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvContent.setText(content);
        tvCancel.setText(btnText);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivCancel) {
            dismiss();
        } else if (v.getId() == R.id.tvCancel && dialogListener != null) {
            if (type != 0) {
                dialogListener.toCharge(type);
            } else {
                dialogListener.toCharge();
            }
        }
    }

    public interface DialogListener {
        void toCharge(int type);

        void toCharge();
    }
}
