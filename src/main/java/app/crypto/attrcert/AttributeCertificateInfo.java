/*
 * ASN.1 structure made of a holder followed by up to five optional tagged fields: serial number,
 * issuer, issuer name, issuer unique id and subject name. getInstance passes null or an existing
 * instance straight through and parses a g0_2 sequence, while the public constructor sets fields
 * directly. z() writes the same layout, emitting only non-null fields under the tag numbers 0 to 4
 * that the parser reads.
 */
package app.crypto.attrcert;

import java.math.BigInteger;
import java.util.Enumeration;

import org.bouncycastle.asn1.d0_2;
import org.bouncycastle.asn1.e0_2;
import org.bouncycastle.asn1.g0_2;
import org.bouncycastle.asn1.g2_2;
import org.bouncycastle.asn1.h2_2;
import org.bouncycastle.asn1.h_2;
import org.bouncycastle.asn1.l2_2;
import org.bouncycastle.asn1.o0_2;
import org.bouncycastle.asn1.o_2;
import org.bouncycastle.asn1.t_2;
import org.bouncycastle.asn1.w_2;

public class AttributeCertificateInfo
    extends w_2
{
    private Holder holder;
    private o_2 issuer;
    private BigInteger serialNumber;
    private org.bouncycastle.asn1.x500.b_2 issuerName;
    private org.bouncycastle.asn1.x500.b_2 subjectName;
    private String issuerUniqueId;

    public AttributeCertificateInfo(
        Holder holder,
        BigInteger serialNumber,
        o_2 issuer,
        org.bouncycastle.asn1.x500.b_2 issuerName,
        String issuerUniqueId,
        org.bouncycastle.asn1.x500.b_2 subjectName
    )
    {
        this.holder = holder;
        this.issuer = issuer;
        this.issuerUniqueId = issuerUniqueId;
        this.serialNumber = serialNumber;
        this.subjectName = subjectName;
        this.issuerName = issuerName;
    }

    private AttributeCertificateInfo(
        g0_2 seq)
    {
        // Only the holder is required, so an empty sequence is rejected before the enumeration is
        // read.
        if (seq.size() < 1)
        {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }

        Enumeration e = seq.Y();

        // The first element is always taken as the holder; every remaining element must be a
        // tagged object.
        this.holder = Holder.getInstance(e.nextElement());
        while (e.hasMoreElements())
        {
            o0_2 obj = o0_2.i0(e.nextElement());

            // Fields may arrive in any order; a repeated tag overwrites the earlier value, and any
            // tag outside 0 to 4 throws.
            switch (obj.k())
            {
            case 0:
                this.serialNumber = t_2.T(obj, false).V();
                break;
            case 1:
                this.issuer = o_2.Z(obj, false);
                break;
            case 2:
                // Tags 2 and 4 pass true where the other tags pass false, both here and in z();
                // the two sides must stay matched.
                this.issuerName = org.bouncycastle.asn1.x500.b_2.J(obj, true);
                break;
            case 3:
                this.issuerUniqueId = e0_2.T(obj, false).f0();
                break;
            case 4:
                this.subjectName = org.bouncycastle.asn1.x500.b_2.J(obj, true);
                break;
            default:
                throw new IllegalArgumentException("Bad tag number: " + obj.k());
            }
        }
    }

    public static AttributeCertificateInfo getInstance(Object obj)
    {
        // A null argument returns null instead of throwing.
        if ((obj == null) || (obj instanceof AttributeCertificateInfo))
        {
            return (AttributeCertificateInfo)obj;
        }
        else if (obj instanceof g0_2)
        {
            return new AttributeCertificateInfo((g0_2)obj);
        }

        // Any other type is rejected, and the message names its class.
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    public o_2 getIssuer()
    {
        return issuer;
    }

    public String getIssuerUniqueId()
    {
        return issuerUniqueId;
    }

    public BigInteger getSerialNumber()
    {
        return serialNumber;
    }

    public Holder getHolder()
    {
        return holder;
    }

    public org.bouncycastle.asn1.x500.b_2 getIssuerName()
    {
        return issuerName;
    }

    public org.bouncycastle.asn1.x500.b_2 getSubjectName()
    {
        return subjectName;
    }

    /**
     * Produce an object suitable for an ASN1OutputStream.
     */
    @Override
    public d0_2 z()
    {
        h_2 v = new h_2(6);

        // The holder is added with no null check, unlike each field that follows, and it comes
        // first, as the parser expects.
        v.a(holder);

        // Fields are added in tag order 0 to 4, each only when non-null, so an absent field
        // produces no element.
        if (serialNumber != null)
        {
            v.a(new l2_2(false, 0, new t_2(serialNumber)));
        }

        if (issuer != null)
        {
            v.a(new l2_2(false, 1, issuer));
        }

        if (issuerName != null)
        {
            v.a(new l2_2(true, 2, issuerName));
        }

        if (issuerUniqueId != null)
        {
            v.a(new l2_2(false, 3, new g2_2(issuerUniqueId, true)));
        }

        if (subjectName != null)
        {
            v.a(new l2_2(true, 4, subjectName));
        }

        return new h2_2(v);
    }
}
