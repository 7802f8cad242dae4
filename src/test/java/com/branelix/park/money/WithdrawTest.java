/*
 * Walks one withdrawal through the withdraw form, reached from the wallet with a balance seeded on
 * the server. The form's checks are hit in turn: an amount above the balance, no bank chosen, and
 * a zero amount. Each is refused with its own toast before a valid 20 is submitted. The test then
 * reads the backend balance and withdrawn total.
 */
package com.branelix.park.money;

import android.support.v7.widget.RecyclerView;

import com.branelix.park.R;
import com.branelix.park.activity.GetMyMoney;
import com.branelix.park.activity.IncomeActivity;
import com.branelix.park.activity.TixianBankListActivity;
import com.branelix.park.activity.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WithdrawTest extends MoneyTest {

    @Test
    public void withdrawalToABankCardLowersTheBalance() {
        MainActivity main = login("13900000281", "secret28");
        topUpOnServer("50");
        IncomeActivity income = wallet(main);
        waitUntil("balance", () -> "50.00".equals(text(income, R.id.activity_income_tv)));
        income.findViewById(R.id.get_money).performClick();
        GetMyMoney get = follow(income, GetMyMoney.class);
        assertEquals("50.00", text(get, R.id.tv_total_number));

        // 80 is more than the 50.00 shown above, so the submit is refused before name, card or
        // bank matter.
        type(get, R.id.et_money, "80");
        get.findViewById(R.id.bt_tixian).performClick();
        assertEquals("提现金额超过零钱余额", toast());

        type(get, R.id.et_money, "20");
        type(get, R.id.name_edit, "Sample Name");
        type(get, R.id.alipay_edit, "6222000011112222");
        get.findViewById(R.id.bt_tixian).performClick();
        assertEquals("请选择到账银行", toast());

        get.findViewById(R.id.linear_bankName).performClick();
        TixianBankListActivity banks = follow(get, TixianBankListActivity.class);
        RecyclerView rv = loadedList(banks);
        rv.getChildAt(0).performClick();
        // The bank list's result is passed back to the form through Robolectric's shadow, using
        // the request intent and the result code and data the list set. The first bank row then
        // shows as the chosen bank.
        shadowOf(get).receiveResult(banks.getIntent(), shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("建设银行", text(get, R.id.textview_bankName));
        // With name, card and bank filled in, an entry of "0." reaches the zero-amount check and
        // gets that toast.
        type(get, R.id.et_money, "0.");
        get.findViewById(R.id.bt_tixian).performClick();
        assertEquals("提现金额不能为0元", toast());
        type(get, R.id.et_money, "20");

        get.findViewById(R.id.bt_tixian).performClick();
        waitToast("提现申请已提交");
        // 50 minus the 20 withdrawn leaves 30, and the server's withdrawn total holds the 20.
        assertEquals(30.0, balance(), 0.001);
        assertEquals(20, walletOnServer().get("txMoney").getAsInt());
    }
}
