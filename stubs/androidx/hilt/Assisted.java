// Stand-in for androidx.hilt:hilt-common's Assisted, which no registry here serves. It only marks
// the constructor parameter that a view model's assisted factory fills with its SavedStateHandle.
package androidx.hilt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.CLASS)
public @interface Assisted {
}
