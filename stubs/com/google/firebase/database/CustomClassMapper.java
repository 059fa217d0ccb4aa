// Part of the Firebase Realtime Database stand-in (firebase-database 10/11; the real SDK's
// CustomClassMapper is internal): converts between the app's objects and plain Java values the way
// the real mapper does. A POJO's properties are its public getters (getX/isX) and public fields,
// leaving out those marked @Exclude; it is written as a map of those properties. Reading into a
// class uses its no-argument constructor (any visibility) and, for each stored key, the property's
// setter or, failing that, its field (of any visibility); unknown keys are logged and skipped.
package com.google.firebase.database;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class CustomClassMapper {

    private static final Map<Class<?>, BeanMapper<?>> MAPPERS = new ConcurrentHashMap<>();

    private CustomClassMapper() {
    }

    static Object convertToPlainJavaTypes(Object object) {
        return serialize(object);
    }

    static <T> T convertToCustomClass(Object object, Class<T> clazz) {
        return deserialize(object, clazz);
    }

    private static Object serialize(Object o) {
        if (o == null) {
            return null;
        }
        if (o instanceof Number) {
            if (o instanceof Float) {
                return ((Float) o).doubleValue();
            }
            if (o instanceof Integer || o instanceof Long || o instanceof Double) {
                return o;
            }
            throw new DatabaseException("Numbers of type " + o.getClass().getSimpleName()
                    + " are not supported, please use an int, long, float or double");
        }
        if (o instanceof String || o instanceof Boolean) {
            return o;
        }
        if (o instanceof Character) {
            throw new DatabaseException("Characters are not supported, please use Strings");
        }
        if (o instanceof Map) {
            Map<String, Object> result = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported");
                }
                result.put((String) entry.getKey(), serialize(entry.getValue()));
            }
            return result;
        }
        if (o instanceof Collection) {
            if (!(o instanceof List)) {
                throw new DatabaseException("Serializing Collections is not supported, please use Lists instead");
            }
            List<Object> result = new ArrayList<>();
            for (Object item : (List<?>) o) {
                result.add(serialize(item));
            }
            return result;
        }
        if (o.getClass().isArray()) {
            throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
        }
        if (o instanceof Enum) {
            return ((Enum<?>) o).name();
        }
        return serializeBean(o);
    }

    @SuppressWarnings("unchecked")
    private static <T> Object serializeBean(T o) {
        BeanMapper<T> mapper = (BeanMapper<T>) mapperFor(o.getClass());
        return mapper.serialize(o);
    }

    @SuppressWarnings("unchecked")
    private static <T> BeanMapper<T> mapperFor(Class<T> clazz) {
        BeanMapper<T> mapper = (BeanMapper<T>) MAPPERS.get(clazz);
        if (mapper == null) {
            mapper = new BeanMapper<>(clazz);
            MAPPERS.put(clazz, mapper);
        }
        return mapper;
    }

    @SuppressWarnings("unchecked")
    private static <T> T deserialize(Object o, Type type) {
        if (o == null) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            Type[] arguments = parameterized.getActualTypeArguments();
            if (List.class.isAssignableFrom(raw)) {
                if (!(o instanceof List)) {
                    throw new DatabaseException("Expected a List while deserializing, but got a " + o.getClass());
                }
                List<Object> result = new ArrayList<>();
                for (Object item : (List<?>) o) {
                    result.add(deserialize(item, arguments[0]));
                }
                return (T) result;
            }
            if (Map.class.isAssignableFrom(raw)) {
                if (!String.class.equals(arguments[0])) {
                    throw new DatabaseException("Only Maps with string keys are supported, but found Map with key type "
                            + arguments[0]);
                }
                Map<String, Object> result = new HashMap<>();
                for (Map.Entry<String, Object> entry : expectMap(o).entrySet()) {
                    result.put(entry.getKey(), deserialize(entry.getValue(), arguments[1]));
                }
                return (T) result;
            }
            if (Collection.class.isAssignableFrom(raw)) {
                throw new DatabaseException("Collections are not supported, please use Lists instead");
            }
            return (T) deserializeToClass(o, raw);
        }
        if (type instanceof Class) {
            return (T) deserializeToClass(o, (Class<?>) type);
        }
        throw new DatabaseException("Deserializing to type " + type + " is not supported");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object deserializeToClass(Object o, Class<?> clazz) {
        if (clazz.isPrimitive() || Number.class.isAssignableFrom(clazz) || clazz == Boolean.class
                || clazz == Character.class || clazz == String.class) {
            return convertScalar(o, clazz);
        }
        if (clazz == Object.class) {
            return o;
        }
        if (clazz.isEnum()) {
            if (!(o instanceof String)) {
                throw new DatabaseException("Expected a String while deserializing to enum " + clazz
                        + " but got a " + o.getClass());
            }
            try {
                return Enum.valueOf((Class) clazz, (String) o);
            } catch (IllegalArgumentException e) {
                throw new DatabaseException("Could not find enum value of " + clazz.getName() + " for value \"" + o + "\"");
            }
        }
        if (clazz.isArray()) {
            throw new DatabaseException("Converting to Arrays is not supported, please use Lists instead");
        }
        if (Map.class.isAssignableFrom(clazz) || List.class.isAssignableFrom(clazz)) {
            if (!clazz.isInstance(o)) {
                throw new DatabaseException("Failed to convert value of type " + o.getClass().getName()
                        + " to " + clazz.getName());
            }
            return o;
        }
        if (Collection.class.isAssignableFrom(clazz)) {
            throw new DatabaseException("Collections are not supported, please use Lists instead");
        }
        return mapperFor(clazz).deserialize(expectMap(o));
    }

    private static Object convertScalar(Object o, Class<?> clazz) {
        if (clazz == String.class) {
            if (o instanceof String) {
                return o;
            }
            throw new DatabaseException("Failed to convert value of type " + o.getClass().getName() + " to String");
        }
        if (clazz == Boolean.class || clazz == boolean.class) {
            if (o instanceof Boolean) {
                return o;
            }
            throw new DatabaseException("Failed to convert value of type " + o.getClass().getName() + " to boolean");
        }
        if (!(o instanceof Number)) {
            throw new DatabaseException("Failed to convert a value of type " + o.getClass().getName()
                    + " to " + clazz.getSimpleName());
        }
        Number number = (Number) o;
        if (clazz == Integer.class || clazz == int.class) {
            double d = number.doubleValue();
            if (d < Integer.MIN_VALUE || d > Integer.MAX_VALUE) {
                throw new DatabaseException("Numeric value out of 32-bit integer range: " + d
                        + ". Did you mean to use a long or double instead of an int?");
            }
            return number.intValue();
        }
        if (clazz == Long.class || clazz == long.class) {
            if (o instanceof Double) {
                double d = number.doubleValue();
                if (d < Long.MIN_VALUE || d > Long.MAX_VALUE) {
                    throw new DatabaseException("Numeric value out of 64-bit long range: " + d
                            + ". Did you mean to use a double instead of a long?");
                }
            }
            return number.longValue();
        }
        if (clazz == Double.class || clazz == double.class) {
            if (o instanceof Long && (long) number.doubleValue() != number.longValue()) {
                throw new DatabaseException("Loss of precision while converting number to double: " + o
                        + ". Did you mean to use a 64-bit long instead?");
            }
            return number.doubleValue();
        }
        if (clazz == Float.class || clazz == float.class) {
            return number.floatValue();
        }
        throw new DatabaseException("Deserializing values to " + clazz.getSimpleName() + " is not supported");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> expectMap(Object o) {
        if (o instanceof Map) {
            return (Map<String, Object>) o;
        }
        throw new DatabaseException("Expected a Map while deserializing, but got a " + o.getClass());
    }

    private static final class BeanMapper<T> {

        private final Class<T> clazz;
        private final Constructor<T> constructor;
        /** Property names by their lower-case form. */
        private final Map<String, String> properties = new LinkedHashMap<>();
        private final Map<String, Method> getters = new HashMap<>();
        private final Map<String, Method> setters = new HashMap<>();
        private final Map<String, Field> fields = new HashMap<>();

        BeanMapper(Class<T> clazz) {
            this.clazz = clazz;
            Constructor<T> noArgs;
            try {
                noArgs = clazz.getDeclaredConstructor();
                noArgs.setAccessible(true);
            } catch (NoSuchMethodException e) {
                noArgs = null;
            }
            constructor = noArgs;

            for (Method method : clazz.getMethods()) {
                if (isGetter(method)) {
                    // The real mapper takes a property's name from @PropertyName when a getter,
                    // setter or field carries it; this stub ignores that annotation and takes
                    // names only from method and field names.
                    String name = propertyName(method.getName());
                    addProperty(name);
                    if (getters.containsKey(name)) {
                        throw new DatabaseException("Found conflicting getters for name: " + method.getName()
                                + " on class " + clazz.getName());
                    }
                    method.setAccessible(true);
                    getters.put(name, method);
                }
            }
            for (Field field : clazz.getFields()) {
                if (isPublicProperty(field)) {
                    addProperty(field.getName());
                }
            }
            // Setters and fields of any visibility serve the properties found above.
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    if (isSetter(method)) {
                        String name = propertyName(method.getName());
                        String known = properties.get(name.toLowerCase(Locale.US));
                        if (known != null && !known.equals(name)) {
                            throw new DatabaseException("Found setter with invalid case-sensitive name: "
                                    + method.getName());
                        }
                        if (known != null && !setters.containsKey(name)) {
                            method.setAccessible(true);
                            setters.put(name, method);
                        }
                    }
                }
                for (Field field : c.getDeclaredFields()) {
                    String name = field.getName();
                    if (!Modifier.isStatic(field.getModifiers())
                            && properties.containsKey(name.toLowerCase(Locale.US)) && !fields.containsKey(name)) {
                        field.setAccessible(true);
                        fields.put(name, field);
                    }
                }
            }
            if (properties.isEmpty()) {
                throw new DatabaseException("No properties to serialize found on class " + clazz.getName());
            }
        }

        private void addProperty(String name) {
            String previous = properties.put(name.toLowerCase(Locale.US), name);
            if (previous != null && !name.equals(previous)) {
                throw new DatabaseException("Found two getters or fields with conflicting case sensitivity for property: "
                        + name.toLowerCase(Locale.US));
            }
        }

        Map<String, Object> serialize(T object) {
            Map<String, Object> result = new HashMap<>();
            for (String name : properties.values()) {
                Object value;
                try {
                    Method getter = getters.get(name);
                    value = getter != null ? getter.invoke(object) : fields.get(name).get(object);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
                result.put(name, CustomClassMapper.serialize(value));
            }
            return result;
        }

        T deserialize(Map<String, Object> values) {
            if (constructor == null) {
                throw new DatabaseException("Class " + clazz.getName()
                        + " does not define a no-argument constructor. If you are using ProGuard, make sure"
                        + " these constructors are not stripped.");
            }
            try {
                T instance = constructor.newInstance();
                for (Map.Entry<String, Object> entry : values.entrySet()) {
                    String name = entry.getKey();
                    Method setter = setters.get(name);
                    Field field = fields.get(name);
                    if (setter != null) {
                        setter.invoke(instance,
                                CustomClassMapper.deserialize(entry.getValue(), setter.getGenericParameterTypes()[0]));
                    } else if (field != null) {
                        field.set(instance, CustomClassMapper.deserialize(entry.getValue(), field.getGenericType()));
                    } else {
                        // This stub always logs and skips an unknown key; the real mapper throws a
                        // DatabaseException instead for a class annotated @ThrowOnExtraProperties
                        // and logs nothing for one annotated @IgnoreExtraProperties.
                        Log.w("ClassMapper", "No setter/field for " + name + " found on class " + clazz.getName());
                    }
                }
                return instance;
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }

        private static boolean isGetter(Method method) {
            String name = method.getName();
            boolean prefixed = (name.startsWith("get") && name.length() > 3) || (name.startsWith("is") && name.length() > 2);
            return prefixed && method.getDeclaringClass() != Object.class
                    && Modifier.isPublic(method.getModifiers()) && !Modifier.isStatic(method.getModifiers())
                    && method.getReturnType() != Void.TYPE && method.getParameterTypes().length == 0
                    && !method.isBridge() && !method.isSynthetic() && !method.isAnnotationPresent(Exclude.class);
        }

        private static boolean isSetter(Method method) {
            String name = method.getName();
            return name.startsWith("set") && name.length() > 3 && method.getDeclaringClass() != Object.class
                    && !Modifier.isStatic(method.getModifiers()) && method.getReturnType() == Void.TYPE
                    && method.getParameterTypes().length == 1
                    && !method.isBridge() && !method.isSynthetic() && !method.isAnnotationPresent(Exclude.class);
        }

        private static boolean isPublicProperty(Field field) {
            int modifiers = field.getModifiers();
            return field.getDeclaringClass() != Object.class && Modifier.isPublic(modifiers)
                    && !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                    && !field.isAnnotationPresent(Exclude.class);
        }

        /** getFooBar / setFooBar / isFooBar -> fooBar; a leading run of capitals is lower-cased (getURL -> url). */
        private static String propertyName(String methodName) {
            int prefix = methodName.startsWith("is") ? 2 : 3;
            char[] chars = methodName.substring(prefix).toCharArray();
            for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
                chars[i] = Character.toLowerCase(chars[i]);
            }
            return new String(chars);
        }
    }
}
