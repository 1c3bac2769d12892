/*
 * Turns a RequestConfig into extra string parameters, or returns null; registered through
 * setParamsTransformer.
 */
package appapi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public interface ParamsTransformer {

    @Nullable
    HashMap<String, String> transformParams(@NonNull RequestConfig header);
}
