// Stand-in for Realm (io.realm:realm-annotations 2.x), which cannot run on a plain JVM: marks a
// class that may be passed to RealmConfiguration.Builder.modules. The code sets no attributes,
// so none are declared; the stand-in does not limit a store to a module's classes.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface RealmModule {
}
