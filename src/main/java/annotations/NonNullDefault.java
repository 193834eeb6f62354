/*
 * Empty interface annotated to check return values and treat parameters as non-null.
 */
package annotations;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

@CheckReturnValue
@ParametersAreNonnullByDefault
public interface NonNullDefault {}
