/*
 * Shows a dialog for redeeming goods with points: it displays an item text, a required-points line
 * and the stored delivery address, then lets the user confirm, cancel or go edit the address. The
 * address, receiver name and phone are read through AddressActivity.SPGetString under the keys
 * "address", "name" and "phone". Confirming reaches the IListener only after all three checks
 * pass, so setListener must be called before the user can confirm.
 */
package com.quasanex.app.huov8.ui.newgame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.douquyouxi.R;
import com.quasanex.app.huov8.ui.jifen.AddressActivity;
import com.game.sdk.log.T;
import com.liang530.utils.BaseTextUtil;

public class GeiGoodsDialog extends Dialog {
    private Activity context;
    private String text1;
    IListener listener;
    private String text;
    private String jifen;
    private String address;

    /**
     * Keeps the item text and points string for init, which prefixes the points with a label.
     */
    public GeiGoodsDialog(Activity context,String text,String jifen,String address) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.text=text;
        this.jifen=jifen;
        this.address=address;
    }

    /**
     * Leaves text, jifen and address unassigned; init reads them as they are.
     */
    public GeiGoodsDialog(Activity context) {
        super(context, R.style.CustomDialog);

        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init runs from onCreate, so the views and click handlers exist only once the dialog is
        // first shown.
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.getgoods, null);  //自定义布局应该在这里添加，要在dialog中显示的布局
        setContentView(view);
        setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
        Window dialogWindow = this.getWindow();
        TextView name=view.findViewById(R.id.name);
        name.setText(text);
        TextView jifenView=view.findViewById(R.id.jifen);
        jifenView.setText("需要积分："+jifen);
        TextView addressView=view.findViewById(R.id.address);
        // The shown address comes from the stored value, so an empty stored address makes the
        // confirm check below fail.
        addressView.setText(AddressActivity.SPGetString(context, "address", ""));
        TextView ok=view.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: address, then name, then phone. The first one that fails
                // shows its message and keeps the dialog open, so a saved address and name with a
                // phone that isMobileNumber rejects still stops here.
                if(addressView.getText().toString().length()==0) {
                    T.show(context, "请在个人中心设置地址");
                }else{
                    if(AddressActivity.SPGetString(context, "name", "").equals("")){
                        T.show(context, "请在个人中心设置收货人姓名");
                    }else{
                        if(BaseTextUtil.isMobileNumber(AddressActivity.SPGetString(context, "phone", ""))){
                            // Closes the dialog before the listener runs; the listener gets the
                            // address exactly as displayed.
                            dismiss();
                            listener.success(addressView.getText().toString());
                        }else{
                            T.show(context, "请在个人中心设置手机号");
                        }

                    }
                }

            }
        });
        TextView no=view.findViewById(R.id.no);
        // xiugai is found through the dialog rather than view, which works because setContentView
        // has already attached the layout; after AddressActivity opens, the dialog is gone and
        // must be reopened to show a changed address.
        findViewById(R.id.xiugai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, AddressActivity.class));
                dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        /*
         * 将对话框的大小按屏幕大小的百分比设置
         */
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8); // 宽度设置为屏幕的0.8
        // The changed attributes take effect only when written back; on a 1080-pixel-wide screen
        // lp.width is (int)(1080 * 0.8) = 864.
        dialogWindow.setAttributes(lp);
    }
    public interface IListener{
        void success(String address);
    }
    /**
     * Returns this so the call chains, as in new GeiGoodsDialog(...).setListener(...).show().
     */
    public GeiGoodsDialog setListener(IListener listener){
        this.listener=listener;
        return this;
    }
    @Override
    public void show() {

        super.show();
    }
}
