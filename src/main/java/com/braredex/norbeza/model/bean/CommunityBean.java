/*
 * Bundles community statistics so the whole tree can be passed through an Android Parcel:
 * population and safety strings; income, education, unemployment, living-cost and
 * local-estate-trend sub-objects; two collar strings; and an ethnic breakdown list. Each nested
 * class is itself Parcelable, with a write method and a Parcel constructor that must handle the
 * same fields in the same order. The outer writeToParcel writes each sub-object with
 * writeParcelable, which records its class, and the outer constructor reads it back with
 * readParcelable. The ethnic list goes through writeTypedList and is rebuilt with
 * EthnicBean.CREATOR.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommunityBean implements Parcelable {
    public String population;  //人口
    public String safety_index;  //安全指数

    /**
     * Income values are Strings while education and unemployment values are doubles, so each
     * nested class must read with readString or readDouble to match how it wrote.
     */
    public IncomeBean income;

    public EducationBean education;

    public UnemploymentBean unemployment;

    public String blue_collar;
    public String white_collar;

    public LivingBean living;

    public LocalEstateTrendsBean localEstateTrends;

    public List<EthnicBean> ethnic;
    
    public CommunityBean() {
    }

    /**
     * The order here is the wire format: two strings, three parcelables, two strings, two
     * parcelables, then the typed list. A null sub-object is written as a null marker and comes
     * back null from readParcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.population);
        dest.writeString(this.safety_index);
        dest.writeParcelable(this.income, flags);
        dest.writeParcelable(this.education, flags);
        dest.writeParcelable(this.unemployment, flags);
        dest.writeString(this.blue_collar);
        dest.writeString(this.white_collar);
        dest.writeParcelable(this.living, flags);
        dest.writeParcelable(this.localEstateTrends, flags);
        dest.writeTypedList(this.ethnic);
    }

    /**
     * Mirrors writeToParcel step for step. If only one side changed, for example by writing
     * unemployment before education, readParcelable would build an UnemploymentBean, and assigning
     * it to education would throw ClassCastException.
     */
    protected CommunityBean(Parcel in) {
        this.population = in.readString();
        this.safety_index = in.readString();
        // Passing the nested class's own loader lets readParcelable find the class whose name
        // writeParcelable stored.
        this.income = in.readParcelable(IncomeBean.class.getClassLoader());
        this.education = in.readParcelable(EducationBean.class.getClassLoader());
        this.unemployment = in.readParcelable(UnemploymentBean.class.getClassLoader());
        this.blue_collar = in.readString();
        this.white_collar = in.readString();
        this.living = in.readParcelable(LivingBean.class.getClassLoader());
        this.localEstateTrends = in.readParcelable(LocalEstateTrendsBean.class.getClassLoader());
        // createTypedArrayList reads the element count and then calls EthnicBean.CREATOR for each
        // entry; a null list written by writeTypedList reads back as null.
        this.ethnic = in.createTypedArrayList(EthnicBean.CREATOR);
    }

    /**
     * Android looks up this exact static field name to rebuild a CommunityBean; each nested class
     * declares its own for the same reason.
     */
    public static final Parcelable.Creator<CommunityBean> CREATOR = new Parcelable.Creator<CommunityBean>() {
        @Override
        public CommunityBean createFromParcel(Parcel source) {
            return new CommunityBean(source);
        }

        @Override
        public CommunityBean[] newArray(int size) {
            return new CommunityBean[size];
        }
    };

    /**
     * Returns 0 because no field here is a file descriptor; the nested classes do the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One slice of the ethnic breakdown: a description, a double share and a colour string.
     */
    public static class EthnicBean implements Parcelable {
        public String desc;
        public double percent;
        public String color;

        public EthnicBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as string, double, string. For example, desc "A", percent 12.5 and color "B"
            // come back as the same three values only because the Parcel constructor reads them in
            // this order.
            dest.writeString(this.desc);
            dest.writeDouble(this.percent);
            dest.writeString(this.color);
        }

        protected EthnicBean(Parcel in) {
            this.desc = in.readString();
            this.percent = in.readDouble();
            this.color = in.readString();
        }

        public static final Parcelable.Creator<EthnicBean> CREATOR = new Parcelable.Creator<EthnicBean>() {
            @Override
            public EthnicBean createFromParcel(Parcel source) {
                return new EthnicBean(source);
            }

            @Override
            public EthnicBean[] newArray(int size) {
                return new EthnicBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Three price-trend values kept as Strings and parcelled in declaration order.
     */
    public static class LocalEstateTrendsBean implements Parcelable {
        public String medianPrice;
        public String recordedPriceChange;
        public String forecastedPriceGrowth;  //预测

        public LocalEstateTrendsBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.medianPrice);
            dest.writeString(this.recordedPriceChange);
            dest.writeString(this.forecastedPriceGrowth);
        }

        protected LocalEstateTrendsBean(Parcel in) {
            this.medianPrice = in.readString();
            this.recordedPriceChange = in.readString();
            this.forecastedPriceGrowth = in.readString();
        }

        public static final Parcelable.Creator<LocalEstateTrendsBean> CREATOR = new Parcelable.Creator<LocalEstateTrendsBean>() {
            @Override
            public LocalEstateTrendsBean createFromParcel(Parcel source) {
                return new LocalEstateTrendsBean(source);
            }

            @Override
            public LocalEstateTrendsBean[] newArray(int size) {
                return new LocalEstateTrendsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Nine cost-of-living doubles; any value never assigned stays 0.0 and is parcelled as such.
     */
    public static class LivingBean implements Parcelable {

        public double service;
        public double education;
        public double entertainment;
        public double food;
        public double healthcare;
        public double housing;
        public double overall;
        public double transportation;
        public double utilities;

        public LivingBean() {
        }



        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The nine doubles go out in declaration order, service first and utilities last, and
            // the Parcel constructor reads them back in the same sequence. A field added after
            // entertainment in only one of the two methods would shift every later value by one
            // slot, so food would receive the new field's number.
            dest.writeDouble(this.service);
            dest.writeDouble(this.education);
            dest.writeDouble(this.entertainment);
            dest.writeDouble(this.food);
            dest.writeDouble(this.healthcare);
            dest.writeDouble(this.housing);
            dest.writeDouble(this.overall);
            dest.writeDouble(this.transportation);
            dest.writeDouble(this.utilities);
        }

        protected LivingBean(Parcel in) {
            this.service = in.readDouble();
            this.education = in.readDouble();
            this.entertainment = in.readDouble();
            this.food = in.readDouble();
            this.healthcare = in.readDouble();
            this.housing = in.readDouble();
            this.overall = in.readDouble();
            this.transportation = in.readDouble();
            this.utilities = in.readDouble();
        }

        public static final Parcelable.Creator<LivingBean> CREATOR = new Parcelable.Creator<LivingBean>() {
            @Override
            public LivingBean createFromParcel(Parcel source) {
                return new LivingBean(source);
            }

            @Override
            public LivingBean[] newArray(int size) {
                return new LivingBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Local, state and national unemployment figures as doubles, parcelled in that order.
     */
    public static class UnemploymentBean implements Parcelable {
        public double unemploymentLocal;
        public double unemploymentState;
        public double unemploymentNational;

        public UnemploymentBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.unemploymentLocal);
            dest.writeDouble(this.unemploymentState);
            dest.writeDouble(this.unemploymentNational);
        }

        protected UnemploymentBean(Parcel in) {
            this.unemploymentLocal = in.readDouble();
            this.unemploymentState = in.readDouble();
            this.unemploymentNational = in.readDouble();
        }

        public static final Parcelable.Creator<UnemploymentBean> CREATOR = new Parcelable.Creator<UnemploymentBean>() {
            @Override
            public UnemploymentBean createFromParcel(Parcel source) {
                return new UnemploymentBean(source);
            }

            @Override
            public UnemploymentBean[] newArray(int size) {
                return new UnemploymentBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Local, state and national education figures as doubles, parcelled in that order.
     */
    public static class EducationBean implements Parcelable {
        public double educationLocal;
        public double educationState;
        public double educationNational;

        public EducationBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.educationLocal);
            dest.writeDouble(this.educationState);
            dest.writeDouble(this.educationNational);
        }

        protected EducationBean(Parcel in) {
            this.educationLocal = in.readDouble();
            this.educationState = in.readDouble();
            this.educationNational = in.readDouble();
        }

        public static final Parcelable.Creator<EducationBean> CREATOR = new Parcelable.Creator<EducationBean>() {
            @Override
            public EducationBean createFromParcel(Parcel source) {
                return new EducationBean(source);
            }

            @Override
            public EducationBean[] newArray(int size) {
                return new EducationBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Local, state and national income held as Strings, so an unset value is null, unlike the
     * double-based sibling classes, where it would be 0.0.
     */
    public static class IncomeBean implements Parcelable {
        public String incomeLocal;  //本地
        public String incomeState;//州
        public String incomeNational;

        public IncomeBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.incomeLocal);
            dest.writeString(this.incomeState);
            dest.writeString(this.incomeNational);
        }

        protected IncomeBean(Parcel in) {
            this.incomeLocal = in.readString();
            this.incomeState = in.readString();
            this.incomeNational = in.readString();
        }

        public static final Parcelable.Creator<IncomeBean> CREATOR = new Parcelable.Creator<IncomeBean>() {
            @Override
            public IncomeBean createFromParcel(Parcel source) {
                return new IncomeBean(source);
            }

            @Override
            public IncomeBean[] newArray(int size) {
                return new IncomeBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
