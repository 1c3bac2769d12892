/*
 * Supplies a map of string parameters on request; registered through setParamsProvider.
 */
package appapi;

import java.util.Map;

public interface ParamsProvider {
    Map<String, String> getParams();

}
