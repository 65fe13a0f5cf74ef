/*
 * Type-level annotation with one required string value; with default class retention it is not
 * readable through runtime reflection.
 */
package app.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface ApiEndpoint {
    String value();
}
