package app.api;

/**
 * The hosts that the paths of ApiEndpoints2 join. Each base comes from a system property
 * (gamebox.baseUrl, gamebox.h5BaseUrl, gamebox.floatBaseUrl, gamebox.webAppBaseUrl); the H5,
 * float and web app bases fall back to the API base. gamebox.env names the server kind
 * ("test" or "dev").
 */
public class ApiEndpoints implements ApiEndpoints2 {

    private static final ApiEndpoints INSTANCE = new ApiEndpoints();

    private String baseUrl;

    public static ApiEndpoints getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        // A value from setBaseUrl wins. Otherwise the property is read on every call, so a change
        // applies to the next request.
        return baseUrl != null ? baseUrl : slash(System.getProperty("gamebox.baseUrl", ""));
    }

    public void setBaseUrl(String baseUrl) {
        // Passing null goes back to the system property.
        this.baseUrl = baseUrl == null ? null : slash(baseUrl);
    }

    public String getH5BaseUrl() {
        // The fallback is already slashed; slash leaves it as it is.
        return slash(System.getProperty("gamebox.h5BaseUrl", getBaseUrl()));
    }

    public String getFloatBaseUrl() {
        return slash(System.getProperty("gamebox.floatBaseUrl", getBaseUrl()));
    }

    public String getWebAppBaseUrl() {
        return slash(System.getProperty("gamebox.webAppBaseUrl", getBaseUrl()));
    }

    public boolean isTestEnvironment() {
        // gamebox.env is read on each call; any value other than "test" or "dev" is neither.
        return "test".equals(System.getProperty("gamebox.env"));
    }

    public boolean isDevEnvironment() {
        return "dev".equals(System.getProperty("gamebox.env"));
    }

    public boolean isReviewMode() {
        // Boolean.getBoolean is true only when the property is "true", in any case.
        return Boolean.getBoolean("gamebox.reviewMode");
    }

    public boolean isSimpleMode() {
        return Boolean.getBoolean("gamebox.simpleMode");
    }

    /**
     * Trims and adds one trailing slash so relative paths resolve under the base. Example: " h/api
     * " gives "h/api/". An empty string stays empty.
     */
    private static String slash(String url) {
        url = url.trim();
        return url.isEmpty() || url.endsWith("/") ? url : url + "/";
    }
}
