/*
 * Sums five per-row counters from the "data" array of the monthly statistics response and shows
 * the totals. An absent or empty array shows "--" in every field.
 */
package cn.dramevio.boss.module.presenter;

import cn.dramevio.boss.module.views.StatisticsView;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Action2;

class StatisticsUserHandler implements Action2<StatisticsView, JSONObject> {
    final StatisticsPresenter presenter;

    StatisticsUserHandler(StatisticsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void call(StatisticsView view, JSONObject res) {
        JSONArray data = res.optJSONArray("data");
        if (data != null && data.length() > 0) {
            int sendMail = 0;
            int edmTask = 0;
            int quotation = 0;
            double piPrice = 0;
            int customerAdd = 0;
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.optJSONObject(i);
                if (item != null) {
                    // A missing field counts as "0"; a present but non-numeric string throws
                    // NumberFormatException, and then nothing is shown.
                    sendMail += Integer.parseInt(item.optString("send_mail_count", "0"));
                    edmTask += Integer.parseInt(item.optString("edm_task_count", "0"));
                    quotation += Integer.parseInt(item.optString("quotation_count", "0"));
                    // pi_price is the only fractional total and is summed as a double.
                    piPrice += Double.valueOf(item.optString("pi_price", "0"));
                    customerAdd += Integer.parseInt(item.optString("customer_add_count", "0"));
                }
            }
            // The price pattern prints one or two decimals: 1234.5 prints as "1234.5", 3 as "3.0"
            // and 2.456 as "2.46".
            view.setSumDate(String.valueOf(sendMail), String.valueOf(edmTask), String.valueOf(quotation), new DecimalFormat("###0.0#").format(piPrice), String.valueOf(customerAdd));
        } else {
            view.setSumDate("--", "--", "--", "--", "--");
        }
    }
}
