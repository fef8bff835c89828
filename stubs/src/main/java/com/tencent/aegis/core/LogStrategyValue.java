// Stand-in for Tencent Aegis (com.tencent.aegis.core.LogStrategyValue), missing from the partial
// copy in src/main/java: marks an int that holds an upload-strategy value (no checking is done).
package com.tencent.aegis.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD, ElementType.LOCAL_VARIABLE})
public @interface LogStrategyValue {
}
