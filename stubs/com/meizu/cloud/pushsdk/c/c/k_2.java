// Stand-in for an obfuscated internal class of the Meizu push SDK (com.meizu.cloud.pushsdk.c.c,
// "k_2" in this tree): a server response, which app.push.PushException only holds. Nothing else of
// it is called.
package com.meizu.cloud.pushsdk.c.c;

public class k_2 {
}
