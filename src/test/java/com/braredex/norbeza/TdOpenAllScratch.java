package com.braredex.norbeza;

import android.content.Intent;
import android.widget.TextView;
import com.braredex.norbeza.activitys.FinalPayActivity;
import com.braredex.norbeza.https.MockVolley;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TdOpenAllScratch {
    @Test
    public void debug() throws Exception {
        ThirdPartySdkManager.setPolicyAgreed(true); org.robolectric.shadows.ShadowLog.stream = System.out;
        MockVolley api = new MockVolley().start(RuntimeEnvironment.getApplication());
        api.answer("/order/payOrderDetail", "{\"code\":0,\"data\":{\"payid\":\"P9\",\"ordertype\":\"4\",\"housename\":\"Kings Court\","
                + "\"roomtitle\":\"Studio\",\"pay_method\":[{\"name\":\"Online\",\"pay_method\":[{\"name\":\"Alipay\","
                + "\"method_param\":\"alipay\",\"description\":\"d\"}]}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinalPayActivity.class).putExtra("orderId", "O9");
        FinalPayActivity pay = MockVolley.open(FinalPayActivity.class, intent);
        long t = System.currentTimeMillis();
        System.out.println("DBG req " + api.request("/order/payOrderDetail") + " after " + (System.currentTimeMillis() - t));
        System.out.println("DBG text " + ((TextView) pay.findViewById(R.id.tv_order_num)).getText() + " count=" + api.server.getRequestCount());
        for (int i = 0; i < 20; i++) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); Thread.sleep(50); }
        System.out.println("DBG text2 " + ((TextView) pay.findViewById(R.id.tv_order_num)).getText());
        java.lang.reflect.Field f = FinalPayActivity.class.getDeclaredField("tvOrderNum"); f.setAccessible(true);
        TextView bound = (TextView) f.get(pay);
        System.out.println("DBG bound " + bound + " text=" + bound.getText() + " same=" + (bound == pay.findViewById(R.id.tv_order_num)));
        java.lang.reflect.Field r = FinalPayActivity.class.getDeclaredField("result"); r.setAccessible(true);
        System.out.println("DBG result " + r.get(pay));
        api.stop();
    }
}
