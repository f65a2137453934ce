/*
 * Provides a class loader that answers a fixed set of core, handler, codec, support and reflection
 * classes from a static name-to-class map before any parent delegation. Code loaded through it
 * therefore sees the same Class objects that this loader's own class already uses. All other names
 * go through normal ClassLoader delegation. Raw bytes can be defined as new classes under this
 * loader class's protection domain. isForeign reports whether a class comes from outside this
 * loader's parent chain, and the no-argument constructor picks its parent with getParentLoader.
 */
package reflect;

import core.CoreApi;
import core.CoreConfig;
import core.CoreContext;
import core.CoreElement;
import core.CoreFactory;
import core.CoreFeature;
import core.CoreNode;
import core.CoreOptions;
import core.CoreReader;
import core.CoreValue;
import core.CoreWriter;

import codec.ArrayCodec;
import codec.AuthCredentialCreator;
import codec.BooleanCodec;
import codec.CharCodec;
import codec.DateCodec;
import codec.ListCodec;
import codec.MapCodec;
import codec.NumberCodec;
import codec.StringCodec;
import codec.UserInfoCreator;

import handler.ArrayHandler;
import handler.BooleanHandler;
import handler.ByteHandler;
import handler.CharHandler;
import handler.CollectionHandler;
import handler.DateHandler;
import handler.DoubleHandler;
import handler.EnumHandler;
import handler.FloatHandler;
import handler.IntegerHandler;
import handler.ListHandler;
import handler.LongHandler;
import handler.MapHandler;
import handler.MessageChannel;
import handler.MessengerIpcClient;
import handler.NumberHandler;
import handler.ObjectHandler;
import handler.ResultParams;
import handler.ShortHandler;
import handler.StringHandler;
import handler.UserCreator;

import support.BufferSupport;
import support.CacheSupport;
import support.ClassSupport;
import support.FieldSupport;
import support.IntBoolPair;
import support.NameSupport;
import support.ParcelWriter;
import support.TypeSupport;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.ProtectionDomain;
import java.util.HashMap;
import java.util.Map;

public class PreloadClassLoader extends ClassLoader {
    /**
     * Keyed by the binary name from Class.getName(); this class writes it only in the static
     * initializer, so the map is complete before any loader instance exists.
     */
    public static Map<String, Class<?>> classCache = new HashMap<String, Class<?>>();
    /**
     * Read once inside AccessController.doPrivileged so the lookup runs with this class's own
     * permissions; every class made by defineClassFromBytes receives this domain.
     */
    public static ProtectionDomain protectionDomain = AccessController.doPrivileged(new PrivilegedAction<ProtectionDomain>() {
        public ProtectionDomain run() {
            return PreloadClassLoader.class.getProtectionDomain();
        }
    });

    static {
        // This block must stay below the classCache initializer, since static initializers run in
        // text order and classCache would otherwise still be null here.
        final Class<?>[] preloadClasses = {
                CoreApi.class,
                CoreConfig.class,
                CoreContext.class,
                CoreElement.class,
                CoreFactory.class,
                CoreFeature.class,
                CoreNode.class,
                CoreOptions.class,
                CoreReader.class,
                CoreWriter.class,
                CoreValue.class,
                TypeResolver.class,
                ReflectUtils.class,
                QueueState.class,
                FieldInfo.class,
                MethodInfo.class,
                TypeInfo.class,
                ArrayHandler.class,
                BooleanHandler.class,
                ByteHandler.class,
                CharHandler.class,
                CollectionHandler.class,
                DateHandler.class,
                DoubleHandler.class,
                EnumHandler.class,
                MessageChannel.class,
                UserCreator.class,
                MessengerIpcClient.class,
                FloatHandler.class,
                IntegerHandler.class,
                ListHandler.class,
                ResultParams.class,
                LongHandler.class,
                MapHandler.class,
                NumberHandler.class,
                ObjectHandler.class,
                ShortHandler.class,
                ParcelWriter.class,
                ArrayCodec.class,
                BooleanCodec.class,
                DateCodec.class,
                ListCodec.class,
                AuthCredentialCreator.class,
                MapCodec.class,
                NumberCodec.class,
                CharCodec.class,
                UserInfoCreator.class,
                StringCodec.class,
                BufferSupport.class,
                CacheSupport.class,
                ClassSupport.class,
                IntBoolPair.class,
                NameSupport.class,
                StringHandler.class,
                TypeSupport.class,
                FieldSupport.class,
        };
        for (Class<?> klass : preloadClasses) {
            classCache.put(klass.getName(), klass);
        }
    }
    public static ClassLoader getParentLoader() {
        // The context loader is used only if it can load CoreApi; for example, a context loader
        // that throws ClassNotFoundException for it is ignored and CoreApi's own loader becomes
        // the parent.
        ClassLoader parent = Thread.currentThread().getContextClassLoader();
        if (parent != null) {
            try {
                parent.loadClass(CoreApi.class.getName());
                return parent;
            }
            catch (ClassNotFoundException e) {}
        }
        return CoreApi.class.getClassLoader();
    }

    public PreloadClassLoader() {
        super(getParentLoader());
    }

    public PreloadClassLoader(ClassLoader parent) {
        super(parent);
    }

    public Class<?> defineClassFromBytes(String name, byte[] bytes, int off, int len) {
        // Defines the len bytes starting at off as class name with the shared protectionDomain;
        // malformed bytes or a second definition of the same name in this loader make defineClass
        // throw.
        return defineClass(name, bytes, off, len, protectionDomain);
    }

    public boolean isForeign(Class<?> cls) {
        ClassLoader loader = cls.getClassLoader();
        // Bootstrap classes report a null loader and are never treated as foreign.
        if (loader == null)
            return false;
        ClassLoader myLoader = this;
        // Walks from this loader up through its parents; a class loaded by this loader or by one
        // of its parents returns false, while one from a sibling loader returns true.
        while (myLoader != null) {
            if (myLoader == loader) {
                return false;
            }
            myLoader = myLoader.getParent();
        }
        return true;
    }

    @Override
    public Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        Class<?> klass;
        // Cached names return at once, with no resolve step and no parent lookup; every other name
        // follows the standard ClassLoader delegation.
        if ((klass = classCache.get(name)) != null) {
            return klass;
        }
        try {
            return super.loadClass(name, resolve);
        } catch (ClassNotFoundException e) {
            throw e;
        }
    }
}
