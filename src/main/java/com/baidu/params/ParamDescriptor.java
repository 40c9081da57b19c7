/*
 * Turns a JSON object whose keys are parameter names and whose values hold optional type, desc,
 * example and option attributes into a list of descriptors. It also writes each descriptor back
 * out as a JSON member fragment. parseList fills the fields of each descriptor, and toJson reads
 * them, with any absent attribute left null or false.
 */
package com.baidu.params;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class ParamDescriptor {
    /**
     * Returns null for null input. On a JSONException it logs and returns the entries built before
     * the failing key, because the list is created before the loop.
     */
    public static List parseList(final JSONObject jsonObject) {
        List<ParamDescriptor> list = null;
        if (jsonObject != null) {
            try {
                list = new ArrayList<ParamDescriptor>();
                for (final Iterator<String> iterator = jsonObject.keys(); iterator.hasNext();) {
                    final String s = iterator.next();
                    final ParamDescriptor paramDescriptor = new ParamDescriptor();
                    paramDescriptor.name = s;
                    // A value that is not a JSON object throws here, which ends the parse at that
                    // key.
                    final JSONObject jsonObject2 = jsonObject.getJSONObject(s);
                    if (jsonObject2 != null) {
                        if (jsonObject2.has("type")) {
                            paramDescriptor.type = jsonObject2.getString("type");
                        }
                        if (jsonObject2.has("desc")) {
                            paramDescriptor.desc = jsonObject2.getString("desc");
                        }
                        if (jsonObject2.has("example")) {
                            paramDescriptor.example = jsonObject2.getString("example");
                        }
                        if (jsonObject2.has("option")) {
                            // Only the integer 1 sets the flag, so 0 or 2 both leave it false.
                            paramDescriptor.option = (1 == jsonObject2.getInt("option"));
                        }
                    }
                    list.add(paramDescriptor);
                }
            }
            catch (JSONException ex) {
                Log.e("DLURParams", "error " + ex.getMessage());
            }
        }
        return list;
    }

    private String example;
    private String desc;
    private String name;
    private boolean option;
    private String type;

    /**
     * A descriptor that sets no fields writes its text fields as "null" and its option as 0 in
     * toJson.
     */
    ParamDescriptor() {
        super();
        this.name = null;
        this.type = null;
        this.desc = null;
        this.example = null;
        this.option = false;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Produces a "name":{...} member fragment rather than a full object, so the caller supplies
     * the braces and commas. Null fields appear as the quoted text "null"; quotes and backslashes
     * in the text are escaped.
     */
    public final String toJson() {
        // For name "q", type "int" and option true, the fragment starts "q":{"type":"int", and
        // ends "option":1}.
        return JSONObject.quote(String.valueOf(this.name)) + ":" +
                "{\"type\":" + JSONObject.quote(String.valueOf(this.type)) + "," +
                "\"desc\":"  + JSONObject.quote(String.valueOf(this.desc)) + "," +
                "\"example\":" + JSONObject.quote(String.valueOf(this.example)) + "," +
                "\"option\":" + (this.option ? 1 : 0) + '}';
    }
}
