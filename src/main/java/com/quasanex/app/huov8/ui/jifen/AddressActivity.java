/*
 * Lets the user view and edit one delivery address, made of a recipient name, a phone number and
 * an address text, kept in the private SharedPreferences file "UsersData". onCreate fills the
 * three fields from the stored values. The confirm button checks them and writes all three back
 * only when every check passes. The static SP helpers open the same file on each call, so any code
 * that uses them with the keys "name", "phone" and "address" sees what this screen saved.
 */
package com.quasanex.app.huov8.ui.jifen;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.douquyouxi.R;
import com.game.sdk.log.T;
import com.liang530.utils.BaseTextUtil;

/**
 * 修改地址
 */

public class AddressActivity extends AppCompatActivity {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.shr)
    EditText shr;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.address)
    EditText address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_address);
            ButterKnife.bind(this);
            tvTitleName.setText("收货地址");

            // The default of "" means that before the first save, all three fields open empty.
            shr.setText(SPGetString(this,"name",""));
            address.setText(SPGetString(this,"address",""));
            phone.setText(SPGetString(this,"phone",""));
    }

    @OnClick({R.id.iv_titleLeft, R.id.btn_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.btn_bind:
                // The checks run in a fixed order and only the first failing one shows its
                // message. A name made only of spaces has length above zero and passes, while the
                // phone must satisfy BaseTextUtil.isMobileNumber.
                if(shr.getText().toString().length()== 0){
                    T.show(this,"请输入收货人姓名");
                }else if(address.getText().toString().length() == 0){
                    T.show(this,"请输入收货人地址");
                }else if(!BaseTextUtil.isMobileNumber(phone.getText().toString())){
                    T.show(this,"请输入正确的手机号");
                }else{
                    // Each key is written with its own commit, so a save makes three synchronous
                    // writes. The screen stays open after the success message.
                    SPutString(this,"name",shr.getText().toString());
                    SPutString(this,"address",address.getText().toString());
                    SPutString(this,"phone",phone.getText().toString());
                    T.show(this,"修改成功");
                }
                break;
        }
    }

    /**
     * Every helper reopens "UsersData" in private mode. The put helpers use commit(), which
     * finishes writing before it returns. The get helpers return defValue when the key is absent.
     */
    public static void SPutString(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences("UsersData", Context.MODE_PRIVATE);
        SharedPreferences.Editor preferences_editor = preferences.edit();
        preferences_editor.putString(key, value);
        preferences_editor.commit();
    }

    public static void SPPutInt(Context context, String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences("UsersData", Context.MODE_PRIVATE);
        SharedPreferences.Editor preferences_editor = preferences.edit();
        preferences_editor.putInt(key, value);
        preferences_editor.commit();
    }

    public static void SPPutBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences("UsersData", Context.MODE_PRIVATE);
        SharedPreferences.Editor preferences_editor = preferences.edit();
        preferences_editor.putBoolean(key, value);
        preferences_editor.commit();
    }

    public static String SPGetString(Context context, String key, String defValue) {
        SharedPreferences preferences = context.getSharedPreferences("UsersData", Context.MODE_PRIVATE);
        return preferences.getString(key, defValue);
    }

    public static int SPGetInt(Context context, String key, int defValue) {
        SharedPreferences preferences = context.getSharedPreferences("UsersData", Context.MODE_PRIVATE);
        return preferences.getInt(key, defValue);
    }

    public static boolean SPGetBoolean(Context context, String key, boolean defValue) {
        SharedPreferences preferences = context.getSharedPreferences("UsersData", Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defValue);
    }
}
