/*
 * Holds one session configuration as an immutable value: a required id, reminder timespan and ads
 * provider, plus optional provider keys, interstitial settings, counters, a minimum timespan and a
 * list of pull options. Instances come from two places: the nested Builder, which records in a
 * BitSet which required properties were set and refuses to build without all three, and CREATOR,
 * which rebuilds an instance from a Parcel. writeToParcel and the Parcel constructor must handle
 * the thirteen fields in exactly the same order, because values are read back by position. The
 * constructor rejects a null id or ads provider, so equals and hashCode can use those two fields
 * without null checks.
 */
package com.mitavio.booster.net;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.BitSet;
import java.util.List;

final class AutoParcel_SessionConfiguration extends SessionConfiguration {
    /**
     * Android looks up this public static field to unmarshal the type. createFromParcel hands the
     * Parcel to the private constructor, which reads fields in write order. newArray only
     * allocates an empty typed array.
     */
    public static final Parcelable.Creator<AutoParcel_SessionConfiguration> CREATOR
            = new Parcelable.Creator<AutoParcel_SessionConfiguration>() {
        @Override
        public AutoParcel_SessionConfiguration createFromParcel(Parcel in) {
            return new AutoParcel_SessionConfiguration(in);
        }

        @Override
        public AutoParcel_SessionConfiguration[] newArray(int size) {
            return new AutoParcel_SessionConfiguration[size];
        }
    };

    /**
     * This class loader is passed to every readValue call so the Parcel can resolve value types
     * while reading fields back.
     */
    private static final ClassLoader CL = AutoParcel_SessionConfiguration.class.getClassLoader();
    private final String id;
    private final long reminderTimespan;
    private final String adsProvider;
    private final String providerKey1;
    private final String providerKey2;
    private final Boolean useInterstitials;
    private final String interstitialType;
    private final Integer actionCounter;
    private final Boolean startInterstitial;
    private final Boolean closeInterstitial;
    private final Integer maxInterstitials;
    private final Long minTimespan;
    private final List<String> pullOptions;

    /**
     * Only build and the Parcel constructor call this. Optional fields are stored as given,
     * including null, and pullOptions stores the list reference it receives.
     */
    private AutoParcel_SessionConfiguration(String id, long reminderTimespan, String adsProvider, String providerKey1, String providerKey2, Boolean useInterstitials, String interstitialType, Integer actionCounter, Boolean startInterstitial, Boolean closeInterstitial, Integer maxInterstitials, Long minTimespan, List<String> pullOptions) {
        // A null id fails here even when the Builder marked id as set, because setId(null) still
        // sets its bit. The same applies to adsProvider below.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.reminderTimespan = reminderTimespan;
        if (adsProvider == null) {
            throw new NullPointerException("Null adsProvider");
        }
        this.adsProvider = adsProvider;
        this.providerKey1 = providerKey1;
        this.providerKey2 = providerKey2;
        this.useInterstitials = useInterstitials;
        this.interstitialType = interstitialType;
        this.actionCounter = actionCounter;
        this.startInterstitial = startInterstitial;
        this.closeInterstitial = closeInterstitial;
        this.maxInterstitials = maxInterstitials;
        this.minTimespan = minTimespan;
        this.pullOptions = pullOptions;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public long getReminderTimespan() {
        return reminderTimespan;
    }

    @Override
    public String getAdsProvider() {
        return adsProvider;
    }

    @Nullable
    @Override
    public String getProviderKey1() {
        return providerKey1;
    }

    @Nullable
    @Override
    public String getProviderKey2() {
        return providerKey2;
    }

    @Nullable
    @Override
    public Boolean getUseInterstitials() {
        return useInterstitials;
    }

    @Nullable
    @Override
    public String getInterstitialType() {
        return interstitialType;
    }

    @Nullable
    @Override
    public Integer getActionCounter() {
        return actionCounter;
    }

    @Nullable
    @Override
    public Boolean getStartInterstitial() {
        return startInterstitial;
    }

    @Nullable
    @Override
    public Boolean getCloseInterstitial() {
        return closeInterstitial;
    }

    @Nullable
    @Override
    public Integer getMaxInterstitials() {
        return maxInterstitials;
    }

    @Nullable
    @Override
    public Long getMinTimespan() {
        return minTimespan;
    }

    @Nullable
    @Override
    public List<String> getPullOptions() {
        return pullOptions;
    }

    /**
     * Lists every field in declaration order under the SessionConfiguration name, and optional
     * fields that are null print as "null".
     */
    @Override
    public String toString() {
        return "SessionConfiguration{"
                + "id=" + id
                + ", reminderTimespan=" + reminderTimespan
                + ", adsProvider=" + adsProvider
                + ", providerKey1=" + providerKey1
                + ", providerKey2=" + providerKey2
                + ", useInterstitials=" + useInterstitials
                + ", interstitialType=" + interstitialType
                + ", actionCounter=" + actionCounter
                + ", startInterstitial=" + startInterstitial
                + ", closeInterstitial=" + closeInterstitial
                + ", maxInterstitials=" + maxInterstitials
                + ", minTimespan=" + minTimespan
                + ", pullOptions=" + pullOptions
                + "}";
    }

    /**
     * Equality is by value across all thirteen fields. It accepts any SessionConfiguration and
     * reads the other side through its getters rather than its fields.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SessionConfiguration) {
            SessionConfiguration that = (SessionConfiguration) o;
            // id and adsProvider are compared with equals directly, since the constructor
            // guarantees they are non-null. Each optional field counts as equal when both sides
            // are null or when equals holds, and pullOptions is compared by list contents through
            // List.equals.
            return (this.id.equals(that.getId()))
                    && (this.reminderTimespan == that.getReminderTimespan())
                    && (this.adsProvider.equals(that.getAdsProvider()))
                    && ((this.providerKey1 == null) ? (that.getProviderKey1() == null) : this.providerKey1.equals(that.getProviderKey1()))
                    && ((this.providerKey2 == null) ? (that.getProviderKey2() == null) : this.providerKey2.equals(that.getProviderKey2()))
                    && ((this.useInterstitials == null) ? (that.getUseInterstitials() == null) : this.useInterstitials.equals(that.getUseInterstitials()))
                    && ((this.interstitialType == null) ? (that.getInterstitialType() == null) : this.interstitialType.equals(that.getInterstitialType()))
                    && ((this.actionCounter == null) ? (that.getActionCounter() == null) : this.actionCounter.equals(that.getActionCounter()))
                    && ((this.startInterstitial == null) ? (that.getStartInterstitial() == null) : this.startInterstitial.equals(that.getStartInterstitial()))
                    && ((this.closeInterstitial == null) ? (that.getCloseInterstitial() == null) : this.closeInterstitial.equals(that.getCloseInterstitial()))
                    && ((this.maxInterstitials == null) ? (that.getMaxInterstitials() == null) : this.maxInterstitials.equals(that.getMaxInterstitials()))
                    && ((this.minTimespan == null) ? (that.getMinTimespan() == null) : this.minTimespan.equals(that.getMinTimespan()))
                    && ((this.pullOptions == null) ? (that.getPullOptions() == null) : this.pullOptions.equals(that.getPullOptions()));
        }
        return false;
    }

    /**
     * Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, with a
     * null optional field contributing 0. This keeps the result consistent with equals, which
     * compares the same fields.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        // Folds the long into an int by XORing its high and low 32 bits, as Long.hashCode does.
        // For example, 0x100000001 gives 1 ^ 0x100000001 = 0x100000000, which casts to 0.
        h ^= (int) ((this.reminderTimespan >>> 32) ^ this.reminderTimespan);
        h *= 1000003;
        h ^= this.adsProvider.hashCode();
        h *= 1000003;
        h ^= (this.providerKey1 == null) ? 0 : this.providerKey1.hashCode();
        h *= 1000003;
        h ^= (this.providerKey2 == null) ? 0 : this.providerKey2.hashCode();
        h *= 1000003;
        h ^= (this.useInterstitials == null) ? 0 : this.useInterstitials.hashCode();
        h *= 1000003;
        h ^= (this.interstitialType == null) ? 0 : this.interstitialType.hashCode();
        h *= 1000003;
        h ^= (this.actionCounter == null) ? 0 : this.actionCounter.hashCode();
        h *= 1000003;
        h ^= (this.startInterstitial == null) ? 0 : this.startInterstitial.hashCode();
        h *= 1000003;
        h ^= (this.closeInterstitial == null) ? 0 : this.closeInterstitial.hashCode();
        h *= 1000003;
        h ^= (this.maxInterstitials == null) ? 0 : this.maxInterstitials.hashCode();
        h *= 1000003;
        h ^= (this.minTimespan == null) ? 0 : this.minTimespan.hashCode();
        h *= 1000003;
        h ^= (this.pullOptions == null) ? 0 : this.pullOptions.hashCode();
        return h;
    }

    /**
     * Reads the thirteen values in the order writeToParcel writes them. The reminder timespan
     * comes back as a Long and is unboxed for the primitive constructor parameter, so a missing
     * value there would throw while unboxing.
     */
    private AutoParcel_SessionConfiguration(Parcel in) {
        this((String) in.readValue(CL),
                (Long) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (Boolean) in.readValue(CL),
                (String) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Boolean) in.readValue(CL),
                (Boolean) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Long) in.readValue(CL),
                (List<String>) in.readValue(CL));
    }

    /**
     * Every field, including the primitive timespan, goes through writeValue, which tags each
     * value with its type so readValue can return it boxed, and null optional fields are written
     * as null. Reordering these lines without changing the reader would shift values into the
     * wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        // reminderTimespan is boxed to a Long here, matching the (Long) cast on the read side.
        dest.writeValue(this.reminderTimespan);
        dest.writeValue(this.adsProvider);
        dest.writeValue(this.providerKey1);
        dest.writeValue(this.providerKey2);
        dest.writeValue(this.useInterstitials);
        dest.writeValue(this.interstitialType);
        dest.writeValue(this.actionCounter);
        dest.writeValue(this.startInterstitial);
        dest.writeValue(this.closeInterstitial);
        dest.writeValue(this.maxInterstitials);
        dest.writeValue(this.minTimespan);
        dest.writeValue(this.pullOptions);
    }

    /**
     * No file descriptors or other special objects are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Collects values through chained setters and checks only the three required properties at
     * build time. Optional properties may stay null.
     */
    static final class Builder implements SessionConfiguration.Builder {
        /**
         * Bits 0, 1 and 2 mark that setId, setReminderTimespan and setAdsProvider were called.
         * This index order must match propertyNames in build.
         */
        private final BitSet propertiesSet = new BitSet();
        private String id;
        /**
         * This defaults to 0, so only bit 1, not the value, shows whether a timespan was supplied.
         */
        private long reminderTimespan;
        private String adsProvider;
        private String providerKey1;
        private String providerKey2;
        private Boolean useInterstitials;
        private String interstitialType;
        private Integer actionCounter;
        private Boolean startInterstitial;
        private Boolean closeInterstitial;
        private Integer maxInterstitials;
        private Long minTimespan;
        private List<String> pullOptions;

        Builder() {
        }

        /**
         * Copies every property from an existing configuration through the setters, so all three
         * required bits end up set and build succeeds for any source with non-null id and ads
         * provider. Setter calls made after this produce a modified copy.
         */
        Builder(SessionConfiguration source) {
            setId(source.getId());
            setReminderTimespan(source.getReminderTimespan());
            setAdsProvider(source.getAdsProvider());
            setProviderKey1(source.getProviderKey1());
            setProviderKey2(source.getProviderKey2());
            setUseInterstitials(source.getUseInterstitials());
            setInterstitialType(source.getInterstitialType());
            setActionCounter(source.getActionCounter());
            setStartInterstitial(source.getStartInterstitial());
            setCloseInterstitial(source.getCloseInterstitial());
            setMaxInterstitials(source.getMaxInterstitials());
            setMinTimespan(source.getMinTimespan());
            setPullOptions(source.getPullOptions());
        }

        @Override
        public SessionConfiguration.Builder setId(String id) {
            this.id = id;
            propertiesSet.set(0);
            return this;
        }

        @Override
        public SessionConfiguration.Builder setReminderTimespan(long reminderTimespan) {
            this.reminderTimespan = reminderTimespan;
            propertiesSet.set(1);
            return this;
        }

        @Override
        public SessionConfiguration.Builder setAdsProvider(String adsProvider) {
            this.adsProvider = adsProvider;
            propertiesSet.set(2);
            return this;
        }

        /**
         * Optional setters like this one store the value without touching propertiesSet, so null
         * is accepted and build never checks them.
         */
        @Override
        public SessionConfiguration.Builder setProviderKey1(String providerKey1) {
            this.providerKey1 = providerKey1;
            return this;
        }

        @Override
        public SessionConfiguration.Builder setProviderKey2(String providerKey2) {
            this.providerKey2 = providerKey2;
            return this;
        }

        @Override
        public SessionConfiguration.Builder setUseInterstitials(Boolean useInterstitials) {
            this.useInterstitials = useInterstitials;
            return this;
        }

        @Override
        public SessionConfiguration.Builder setInterstitialType(String interstitialType) {
            this.interstitialType = interstitialType;
            return this;
        }

        @Override
        public SessionConfiguration.Builder setActionCounter(Integer actionCounter) {
            this.actionCounter = actionCounter;
            return this;
        }

        @Override
        public SessionConfiguration.Builder setStartInterstitial(Boolean startInterstitial) {
            this.startInterstitial = startInterstitial;
            return this;
        }

        @Override
        public SessionConfiguration.Builder setCloseInterstitial(Boolean closeInterstitial) {
            this.closeInterstitial = closeInterstitial;
            return this;
        }

        @Override
        public SessionConfiguration.Builder setMaxInterstitials(Integer maxInterstitials) {
            this.maxInterstitials = maxInterstitials;
            return this;
        }

        @Override
        public SessionConfiguration.Builder setMinTimespan(Long minTimespan) {
            this.minTimespan = minTimespan;
            return this;
        }

        @Override
        public SessionConfiguration.Builder setPullOptions(List<String> pullOptions) {
            this.pullOptions = pullOptions;
            return this;
        }

        /**
         * Each call returns a new instance from the builder's current values, so calling build
         * again after more setter calls gives a second, separate configuration.
         */
        @Override
        public SessionConfiguration build() {
            // A cardinality below 3 means at least one required bit is missing. Bits beyond index
            // 2 are never set, so a cardinality of 3 means all required properties are present.
            if (propertiesSet.cardinality() < 3) {
                String[] propertyNames = {"id", "reminderTimespan", "adsProvider"};
                StringBuilder missing = new StringBuilder();
                // Names each missing property with a leading space. For example, after only setId
                // the message reads "Missing required properties: reminderTimespan adsProvider".
                for (int i = 0; i < 3; i++) {
                    if (!propertiesSet.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // If a setter was given a null id or adsProvider, the bit check still passes and the
            // constructor throws NullPointerException rather than IllegalStateException.
            SessionConfiguration result = new AutoParcel_SessionConfiguration(id, reminderTimespan, adsProvider, providerKey1, providerKey2, useInterstitials, interstitialType, actionCounter, startInterstitial, closeInterstitial, maxInterstitials, minTimespan, pullOptions);
            return result;
        }
    }

}
