/*
 * Declares abstract value types for a device report: Details groups a Device, which exposes
 * architecture, model, core count, RAM, disk space, simulator flag, state, manufacturer and model
 * class. Device.Builder sets each of these values and yields a Device from build. Every member is
 * abstract, so concrete subclasses supply the storage.
 */
package app.device;

/**
 * The report model that DeviceInfo fills: a device description and its builder.
 */
public abstract class AdditionalUserInfo {

    public abstract static class Details {

        public abstract static class Device {
            public abstract int getArch();

            public abstract String getModel();

            public abstract int getCores();

            public abstract long getRam();

            public abstract long getDiskSpace();

            public abstract boolean isSimulator();

            public abstract int getState();

            public abstract String getManufacturer();

            public abstract String getModelClass();

            /**
             * Each setter returns the builder so calls can chain, and build is the only method
             * here that yields a Device.
             */
            public abstract static class Builder {
                public abstract Builder setArch(int arch);

                public abstract Builder setModel(String model);

                public abstract Builder setCores(int cores);

                public abstract Builder setRam(long ram);

                public abstract Builder setDiskSpace(long diskSpace);

                public abstract Builder setSimulator(boolean simulator);

                public abstract Builder setState(int state);

                public abstract Builder setManufacturer(String manufacturer);

                public abstract Builder setModelClass(String modelClass);

                public abstract Device build();
            }
        }
    }
}
