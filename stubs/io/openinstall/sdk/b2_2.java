// Stand-in for an obfuscated internal class of the OpenInstall SDK (io.openinstall.sdk, "b2_2" in
// this tree): its nested a_2 is a request's result as model.InstallError reads it (code i, message j,
// detail l). Only what that caller needs.
package io.openinstall.sdk;

public final class b2_2 {
    private b2_2() {
    }

    public static class a_2 {
        public int i;
        public String j;
        public String l;
    }
}
