/*
 * Shows a withdrawal form in a dialog that takes 80% of the screen width, checks the account and
 * amount against the balance string it was given, and on success closes and passes account, amount
 * and payout label to the listener. Tapping the type row opens a GetStrPopunWindow whose choice is
 * written into typeStr, and the all button copies the balance into the amount field. The views are
 * looked up in init, which runs from onCreate, so the view fields stay null until the dialog is
 * first shown.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.douquyouxi.R;
import com.game.sdk.log.T;

import java.math.BigDecimal;

public class GetGoldDialog extends Dialog{

    private Activity context;
    /**
     * Balance as text: shown in the header, copied by the all button, and parsed as a double on
     * OK, so it must be numeric by then.
     */
    private String gold;

    public GetGoldDialog(Activity context,String gold) {
        super(context, R.style.CustomDialog);

        this.context = context;
        this.gold = gold;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    EditText account,money;
    LinearLayout type;
    TextView all,typeStr;
    public void init(){
        // Inflated with no parent, so the root's own layout width is ignored and the width is set
        // on the window further down.
        View view = LayoutInflater.from(context).inflate(R.layout.getgold_dialog,null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window=getWindow();
        account = view.findViewById(R.id.zhanghao);
        money = view.findViewById(R.id.money);
        type = view.findViewById(R.id.type);
        all = view.findViewById(R.id.all);
        typeStr = view.findViewById(R.id.typestr);

        TextView allgold = view.findViewById(R.id.allgold);
        allgold.setText("当前可提现金币"+gold+"个");
        TextView ok = view.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty checks run before any parsing, so each missing field gets its own
                // prompt.
                if (account.getText().toString().length() == 0){
                    T.show(context,"请输入账号");
                    return;
                }
                if (money.getText().toString().length() == 0){
                    T.show(context,"请输入提现金额");
                    return;
                }

                // The amount must be a number of at least 2. For example, "." and "1.5" are
                // rejected and "2" passes.
                double moneyd;
                try {
                    moneyd = Double.parseDouble(money.getText().toString());
                } catch (NumberFormatException e) {
                    T.show(context,"请输入提现金额");
                    return;
                }
                if (moneyd<2){
                    T.show(context,"提现金额不能低于2元");
                    return;
                }

                BigDecimal amount = new BigDecimal(moneyd);
                // parseDouble throws NumberFormatException when gold is not a number, and nothing
                // catches it here.
                double goldd = Double.parseDouble(gold);
                BigDecimal balance = new BigDecimal(goldd);

                // Rejects only amounts above the balance, and an equal amount passes: with gold
                // "10", 10 goes through and 10.01 is refused.
                if (amount.compareTo(balance) != 0 && amount.compareTo(balance)>0){
                    T.show(context,"可提现金额不足");
                    return;
                }

                // The dialog closes before the listener runs, and listener is called without a
                // check, so setListener must come before the OK tap. The raw field text is passed,
                // not the parsed number.
                dismiss();
                listener.success(account.getText().toString(),money.getText().toString(),typeStr.getText().toString());
            }
        });


        type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new GetStrPopunWindow(context).setListener(new GetStrPopunWindow.IListener() {
                    @Override
                    public void onSelected(String label) {
                        typeStr.setText(label);
                    }
                }).show(type);
            }
        });

        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                money.setText(gold);
            }
        });


        // Set after setContentView so the 80% width overrides the layout. For example, a screen
        // 1080 pixels wide gives 864.
        WindowManager.LayoutParams lp=window.getAttributes();
        int width=context.getResources().getDisplayMetrics().widthPixels;
        lp.width=(int)(width*.8);
        window.setAttributes(lp);

    }

    IListener listener;

    public interface IListener{

        void success(String account,String money,String type);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public GetGoldDialog setListener(IListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();

    }
}
