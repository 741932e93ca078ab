/*
 * Object identifier constants built from dotted strings: a root plus identifiers extending it by
 * one or two arcs.
 */
package app.crypto.attrcert;

import org.bouncycastle.asn1.y_2;

public interface EtsiOids
{
    y_2 etsiRoot = new y_2("1.3.36.8");
    y_2 etsiChild2 = new y_2("1.3.36.8.2");
    y_2 etsiChild1 = new y_2("1.3.36.8.1");
    y_2 etsiChild4 = new y_2("1.3.36.8.4");
    y_2 etsiChild21 = new y_2("1.3.36.8.2.1");
    y_2 etsiChild41 = new y_2("1.3.36.8.4.1");
    y_2 etsiChild11 = new y_2("1.3.36.8.1.1");
}
