// Stand-in for the MSA OAID SDK's com.bun.supplier.InnerIdSupplier: a maker-specific source of the
// device's advertising ids, as the tree's implementation (com.bun.miitmdid.c.d.a_2) declares it.
package com.bun.supplier;

public interface InnerIdSupplier {
    void a(SupplierListener listener);

    boolean a();

    String getAAID();

    String getOAID();

    String getUDID();

    String getVAID();

    boolean isSupported();

    void shutDown();
}
