/*
 * A translucent dialog with no title that shows an item line and an amount line, three
 * payment-choice rows and a close button. The constructor wires only the close button. Callers
 * fill in the text and attach their own row click handlers through the getters, as BaiduGateway
 * does. The close button cancels the dialog, which triggers any OnCancelListener the caller has
 * registered.
 */
package com.obravan.payment.gateway;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obravan.games.landlord.R;

public class BaiduConfirmDialog extends Dialog {

    private TextView itemTextView           = null;
    private TextView amountTextView         = null;

    private Button closeButton              = null;
    private RelativeLayout wechatLayout     = null;
    private RelativeLayout alipayLayout     = null;
    private RelativeLayout smsLayout        = null;

    @SuppressLint("InflateParams")
    public BaiduConfirmDialog(Context context, boolean smsTipFlag) {
        super(context);

        //無title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置背景透明色
        getWindow().setBackgroundDrawableResource(R.color.translucent_black);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is inflated with no parent, so any layout_ attributes on the root view of
        // wonderpay_confirm_dialog are ignored.
        View layout = inflater.inflate(R.layout.wonderpay_confirm_dialog, null);
        setContentView(layout);

        itemTextView = layout.findViewById(R.id.wonderpay_item);
        amountTextView = layout.findViewById(R.id.wonderpay_amount);

        closeButton = layout.findViewById(R.id.wonderpay_confirm_id_close);
        wechatLayout = layout.findViewById(R.id.wonderpay_btn_wechat);
        alipayLayout = layout.findViewById(R.id.wonderpay_btn_alipay);
        smsLayout = layout.findViewById(R.id.wonderpay_btn_sms);

        // When smsTipFlag is false, the SMS row and its separator are both set to GONE, so neither
        // takes up space. The row view still exists, and getSmsLayout still returns it for
        // listeners.
        if(!smsTipFlag) {
            smsLayout.setVisibility(View.GONE);
            layout.findViewById(R.id.wonderpay_sep_sms).setVisibility(View.GONE);
        }

        // Calls cancel() rather than dismiss() so that a registered OnCancelListener runs;
        // BaiduGateway relies on this to report CANCEL when the user closes the dialog.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

    }

    public TextView getItemTextView() {
        return itemTextView;
    }

    public TextView getAmountTextView() {
        return amountTextView;
    }

    public Button getCloseButton() {
        return closeButton;
    }

    public RelativeLayout getWechatLayout() {
        return wechatLayout;
    }

    public RelativeLayout getAlipayLayout() {
        return alipayLayout;
    }

    public RelativeLayout getSmsLayout() {
        return smsLayout;
    }

}
