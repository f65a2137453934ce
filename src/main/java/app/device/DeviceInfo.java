/*
 * An immutable value that holds one device's properties: architecture, model, core count, RAM,
 * disk space, simulator flag, state, manufacturer and model class. It serves them through the
 * getters of the AdditionalUserInfo.Details.Device contract. Instances come either straight from
 * the constructor or from the nested Builder, which returns a DeviceInfo only once all nine
 * properties are set. equals and hashCode use the same nine values, so equal devices hash alike.
 */
package app.device;

import androidx.annotation.NonNull;

public final class DeviceInfo extends AdditionalUserInfo.Details.Device {
    /**
     * Every field is final and set once in the constructor, so an instance never changes after it
     * is made.
     */
    public final int arch;
    public final String model;
    public final int cores;
    public final long ram;
    public final long diskSpace;
    public final boolean simulator;
    public final int state;
    public final String manufacturer;
    public final String modelClass;

    @Override
    @NonNull
    public int getArch() {
        return this.arch;
    }

    @Override
    @NonNull
    public String getModel() {
        return this.model;
    }

    @Override
    public int getCores() {
        return this.cores;
    }

    @Override
    public long getRam() {
        return this.ram;
    }

    @Override
    public long getDiskSpace() {
        return this.diskSpace;
    }

    @Override
    public boolean isSimulator() {
        return this.simulator;
    }

    @Override
    public int getState() {
        return this.state;
    }

    @Override
    @NonNull
    public String getManufacturer() {
        return this.manufacturer;
    }

    @Override
    @NonNull
    public String getModelClass() {
        return this.modelClass;
    }

    /**
     * Stores each argument as given, with no checks. Builder.build is the path that ensures every
     * property was supplied and that the three strings are non-null.
     */
    public DeviceInfo(int arch, String model, int cores, long ram, long diskSpace, boolean simulator, int state, String manufacturer, String modelClass) {
        this.arch = arch;
        this.model = model;
        this.cores = cores;
        this.ram = ram;
        this.diskSpace = diskSpace;
        this.simulator = simulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass;
    }

    @Override
    public String toString() {
        return "Device{arch=" + this.arch + ", model=" + this.model + ", cores=" + this.cores + ", ram=" + this.ram + ", diskSpace=" + this.diskSpace + ", simulator=" + this.simulator + ", state=" + this.state + ", manufacturer=" + this.manufacturer + ", modelClass=" + this.modelClass + "}";
    }

    @Override
    public boolean equals(Object obj) {
        // Identity shortcut that skips the nine field comparisons when an object is compared with
        // itself.
        if (obj == this) {
            return true;
        }
        // Accepts any Device implementation, not only DeviceInfo, and reads the other side through
        // its getters. Strings are compared with equals and primitives with !=, and the first
        // mismatch returns false.
        if (obj instanceof AdditionalUserInfo.Details.Device) {
            AdditionalUserInfo.Details.Device other = (AdditionalUserInfo.Details.Device) obj;
            if (this.arch != other.getArch() || !this.model.equals(other.getModel()) || this.cores != other.getCores() || this.ram != other.getRam() || this.diskSpace != other.getDiskSpace() || this.simulator != other.isSimulator() || this.state != other.getState() || !this.manufacturer.equals(other.getManufacturer()) || !this.modelClass.equals(other.getModelClass())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashing starts from arch XOR 1000003, then repeatedly multiplies by 1000003 and XORs in
        // the next field, in the same order that equals checks them. int overflow simply wraps
        // around.
        int i = ((((this.arch ^ 1000003) * 1000003) ^ this.model.hashCode()) * 1000003 ^ this.cores) * 1000003;
        // Each long is folded to an int by XORing its high and low halves. For example, ram =
        // 4294967296 gives (4294967296 ^ 1) cast to int = 1. The boolean contributes 1231 or 1237,
        // the values Boolean.hashCode uses.
        return (((((((((i ^ (int) (this.ram ^ (this.ram >>> 32))) * 1000003) ^ (int) (this.diskSpace ^ (this.diskSpace >>> 32))) * 1000003) ^ (this.simulator ? 1231 : 1237)) * 1000003 ^ this.state) * 1000003) ^ this.manufacturer.hashCode()) * 1000003) ^ this.modelClass.hashCode();
    }

    /**
     * Setters return the builder for chaining, and build leaves the builder's fields untouched, so
     * a builder can be reused or adjusted and built again.
     */
    public static final class Builder extends AdditionalUserInfo.Details.Device.Builder {
        /**
         * Boxed types let null mean "not set yet", which keeps an explicit 0 or false distinct
         * from a missing value.
         */
        public Integer arch;
        public String model;
        public Integer cores;
        public Long ram;
        public Long diskSpace;
        public Boolean simulator;
        public Integer state;
        public String manufacturer;
        public String modelClass;

        @Override
        public AdditionalUserInfo.Details.Device.Builder setArch(int arch) {
            // Any int, including 0 or a negative number, counts as set once it has been boxed
            // here.
            this.arch = Integer.valueOf(arch);
            return this;
        }

        @Override
        public AdditionalUserInfo.Details.Device.Builder setModel(String model) {
            // A null string is rejected at the moment it is passed in, so a string property that
            // has been set is never null when build copies it.
            if (model == null) {
                throw new NullPointerException("Null model");
            } else {
                this.model = model;
                return this;
            }
        }

        @Override
        public AdditionalUserInfo.Details.Device.Builder setCores(int cores) {
            this.cores = Integer.valueOf(cores);
            return this;
        }

        @Override
        public AdditionalUserInfo.Details.Device.Builder setRam(long ram) {
            this.ram = Long.valueOf(ram);
            return this;
        }

        @Override
        public AdditionalUserInfo.Details.Device.Builder setDiskSpace(long diskSpace) {
            this.diskSpace = Long.valueOf(diskSpace);
            return this;
        }

        @Override
        public AdditionalUserInfo.Details.Device.Builder setSimulator(boolean simulator) {
            this.simulator = Boolean.valueOf(simulator);
            return this;
        }

        @Override
        public AdditionalUserInfo.Details.Device.Builder setState(int state) {
            this.state = Integer.valueOf(state);
            return this;
        }

        @Override
        public AdditionalUserInfo.Details.Device.Builder setManufacturer(String manufacturer) {
            if (manufacturer == null) {
                throw new NullPointerException("Null manufacturer");
            } else {
                this.manufacturer = manufacturer;
                return this;
            }
        }

        @Override
        public AdditionalUserInfo.Details.Device.Builder setModelClass(String modelClass) {
            if (modelClass == null) {
                throw new NullPointerException("Null modelClass");
            } else {
                this.modelClass = modelClass;
                return this;
            }
        }

        @Override
        public AdditionalUserInfo.Details.Device build() {
            // Collects the name of each unset property, each preceded by a space, in declaration
            // order. If only ram and state are unset, the error reads "Missing required
            // properties: ram state".
            String str = "";
            if (this.arch == null) {
                str = str + " arch";
            }
            if (this.model == null) {
                str = str + " model";
            }
            if (this.cores == null) {
                str = str + " cores";
            }
            if (this.ram == null) {
                str = str + " ram";
            }
            if (this.diskSpace == null) {
                str = str + " diskSpace";
            }
            if (this.simulator == null) {
                str = str + " simulator";
            }
            if (this.state == null) {
                str = str + " state";
            }
            if (this.manufacturer == null) {
                str = str + " manufacturer";
            }
            if (this.modelClass == null) {
                str = str + " modelClass";
            }
            // An empty list of names means every boxed field is non-null, so the unboxing calls
            // below cannot throw.
            if (str.isEmpty()) {
                return new DeviceInfo(this.arch.intValue(), this.model, this.cores.intValue(), this.ram.longValue(), this.diskSpace.longValue(), this.simulator.booleanValue(), this.state.intValue(), this.manufacturer, this.modelClass);
            }
            throw new IllegalStateException("Missing required properties:" + str);
        }
    }
}
