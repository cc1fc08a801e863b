/*
 * Turns a semicolon-separated script, held under the JSON key "name", into typed steps with string
 * arguments. parseSteps splits the script and picks each segment's type by prefix, then parseStep
 * pulls the quoted arguments out of the parentheses. track acts on one kind of step: it stores the
 * two values of a "tid" step through TrackingManager.
 */
package app.script;

import actions.ComposableArgs;

import android.text.TextUtils;

import java.util.ArrayList;

import config.AppConfig;

import tracking.TrackingManager;

import org.json.JSONObject;

import bits.BitmaskUtils;

public final class ScriptStep {
    public final int type;
    public String[] args;

    public ScriptStep(int stepType) {
        this.type = stepType;
    }

    public static ArrayList<ScriptStep> parseSteps(JSONObject steps) {
        ArrayList<ScriptStep> result = new ArrayList<>();

        if (steps == null) {
            return result;
        }
        String value = steps.optString("name", "");
        String[] nameArr = null;
        if (!TextUtils.isEmpty(value)) {
            nameArr = value.split(";");
        }
        if (nameArr == null) {
            return result;
        }
        // A segment that matches no candidate prefix keeps type 1 and is dropped, and so is an
        // empty segment such as the one between ";;", so the result can be shorter than nameArr.
        for (int i = 0; i < nameArr.length; i++) {
            String name = nameArr[i];
            // 1 marks a step without a known prefix
            int type = 1;
            if (!TextUtils.isEmpty(name)) {
                int[] array = BitmaskUtils.values(6);
                // The first candidate whose name prefixes the segment wins, so candidate order
                // decides between overlapping prefixes.
                for (int stepType : array) {
                    if (name.startsWith(ComposableArgs.nameOf(stepType))) {
                        type = stepType;
                        break;
                    }
                }
            }
            if (type != 1) {
                ScriptStep item = ScriptStep.parseStep(type, nameArr[i]);
                result.add(item);
            }
        }
        return result;
    }

    private static ScriptStep parseStep(int type, String name) {
        ScriptStep result = new ScriptStep(type);

        ArrayList<String> list = new ArrayList<>();
        String[] arr = null;
        int start = name.indexOf('(');
        int end = name.lastIndexOf(')');
        if (start != -1 && end != -1 && end > start) {
            String params = name.substring(start + 1, end);
            // Example: tid('a', 'b','c') gives params 'a', 'b','c', which splits into 'a, b and c'
            // and, once the quotes are stripped, into the args a, b, c. The limit of -1 keeps
            // trailing empty pieces. Without a parenthesis pair, args stays null.
            arr = params.split("' *, *'", -1);
            for (int i = 0; i < arr.length; i++) {
                String arg = arr[i].trim().replaceAll("'", "")
                        .replaceAll("\"", "");
                list.add(arg);
            }
            arr = list.toArray(new String[0]);
        }
        result.args = arr;
        return result;
    }

    public static void track(ScriptStep step) {
        if (step.args == null || step.args.length != 3) {
            return;
        }
        if (TextUtils.equals("tid", step.args[0])) {
            TrackingManager tracker = TrackingManager.getInstance(AppConfig.getInstance().context);
            if (!TextUtils.isEmpty(step.args[1]) && !TextUtils.isEmpty(step.args[2])) {
                tracker.save(step.args[1], step.args[2]);
            }
        }
    }
}
