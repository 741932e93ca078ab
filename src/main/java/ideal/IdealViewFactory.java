/*
 * Singleton implementing j_2; getViewProvider hands out a new IdealViewProvider on every call.
 */
package ideal;

import annotations.NotNull;

import com.adyen.checkout.ui.core.internal.ui.c0_2;
import com.adyen.checkout.ui.core.internal.ui.j_2;

public final class IdealViewFactory implements j_2 {

    @NotNull
    public static final IdealViewFactory INSTANCE = new IdealViewFactory();

    /**
     * The private constructor makes INSTANCE the only instance.
     */
    private IdealViewFactory() {
    }

    @NotNull
    @Override
    public c0_2 getViewProvider() {
        return new IdealViewProvider();
    }
}
