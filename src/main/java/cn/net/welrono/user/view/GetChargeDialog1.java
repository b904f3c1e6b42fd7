/*
 * A warning dialog with a message, a button and a close icon; the button and the icon only dismiss
 * it. Its message and button text can be set before or after creation. Each setter stores the
 * value and also updates the view once it exists, and onCreate applies the stored values.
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

public class GetChargeDialog1 extends Dialog implements View.OnClickListener {
    private Context contexts;
    private ImageView ivCancel;
    private TextView tvContent,tvCancel;
    private String   content,btnStr;
    private int type;

    public GetChargeDialog1(Context context) {
        super(context, R.style.dialog);
        this.contexts = context;
    }

    public GetChargeDialog1(Context context,int type) {
        super(context, R.style.dialog);
        this.contexts = context;
        this.type = type;
    }

    /**
     * Content and button text may change between shows.
     */
    public void setContent(String content) {
        this.content = content;
        // tvContent is null until onCreate runs. The check lets this be called before the first
        // show, and onCreate then applies the stored text.
        if (tvContent != null) tvContent.setText(content);
    }

    public void setBtnStr(String btnStr) {
        this.btnStr = btnStr;
        // Same pattern as setContent: before creation only the field changes, and afterwards the
        // button label updates at once.
        if (tvCancel != null) tvCancel.setText(btnStr);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(contexts);
        View view = inflater.inflate(R.layout.getcharge_warning_dialog, null);
        setContentView(view);
        getWindow().setWindowAnimations(R.style.ScaleAnimStyle);
        tvContent= view.findViewById(R.id.tvContent);
        ivCancel = view.findViewById(R.id.ivCancel);
        tvCancel = view.findViewById(R.id.tvCancel);

        ivCancel.setOnClickListener(this);
        // The stored values are applied here, so text set before the first show appears; a null
        // value shows as empty text.
        tvContent.setText(content);
        tvCancel.setOnClickListener(this);
        tvCancel.setText(btnStr);
    }



    @Override
    public void onClick(View v) {
        // The close icon and the button share one case by falling through, so both simply dismiss
        // the dialog.
        switch (v.getId()){
            case R.id.ivCancel:
            case R.id.tvCancel:
                dismiss();
                break;


        }
    }
}
