/*
 * Holds what every game request shares: the constructor loads the package-named SharedPreferences
 * into the static preferences field and records the device country, and buildQuery and
 * getRequestParams then read both. Because these fields are static, each new instance overwrites
 * them for all callers. url() needs no instance and rewrites a URL only when server is set.
 */
package api;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.loopj.android.http.AsyncHttpClient;

import java.util.Locale;

/**
 * Shared request helper: one AsyncHttpClient, the query every game request carries (language,
 * country and package) and the server setting.
 */
public class ApiClient {
    /**
     * When set (for example "http://127.0.0.1:8089"), url() sends every request there in place of
     * the scheme and host the code names. Null by default.
     */
    public static String server = null;
    public static String country = "";
    public static SharedPreferences preferences;

    public final AsyncHttpClient httpClient = new AsyncHttpClient();
    public final Context context;

    public ApiClient(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        country = Locale.getDefault().getCountry();
    }

    /** lang, country and package as a query string. */
    public String buildQuery() {
        // Every value goes through Uri.encode, so a space or "&" in a value cannot split the
        // query. lang falls back to "en" until one is stored.
        return "lang=" + Uri.encode(preferences.getString("lang", "en")) + "&country=" + Uri.encode(country)
                + "&package=" + Uri.encode(context.getPackageName());
    }

    /** The same query, led by "&" so it can follow a URL that already has parameters. */
    public String getRequestParams() {
        return "&" + buildQuery();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The URL as given, or with its scheme and host replaced by server when that is set. */
    public static String url(String url) {
        if (server == null) {
            return url;
        }
        Uri uri = Uri.parse(url);
        // Only the encoded path and query are kept, and any fragment is dropped: path /a with
        // query b=1 becomes server + "/a?b=1", so a trailing slash on server would double the
        // slash.
        String rest = uri.getEncodedPath() + (uri.getEncodedQuery() == null ? "" : "?" + uri.getEncodedQuery());
        return server + rest;
    }
}
