// Stand-in for the auto-parcel-gson library's Gson factory, which no registry here serves.
package auto.parcelgson.gson;

import auto.parcelgson.AutoParcelGson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Lets Gson read and write an abstract {@link AutoParcelGson} type through its implementation
 * AutoParcelGson_Name (Name with '$' turned to '_' for nested types) in the same package.
 */
public class AutoParcelGsonAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        if (!raw.isAnnotationPresent(AutoParcelGson.class)) {
            return null;
        }
        String pkg = raw.getPackage().getName();
        String name = pkg + ".AutoParcelGson_" + raw.getName().substring(pkg.length() + 1).replace('$', '_');
        try {
            return (TypeAdapter<T>) gson.getAdapter(Class.forName(name, true, raw.getClassLoader()));
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("No implementation " + name + " for " + raw.getName(), e);
        }
    }
}
