// Stand-in for the MSA OAID SDK's com.bun.supplier.SupplierListener: told when a device-id supplier
// is ready. The tree only passes it around.
package com.bun.supplier;

public interface SupplierListener {
}
