/*
 * Builds a platform AlertDialog.Builder whose title and message can each be a string resource id
 * or literal text, leaving buttons and showing to the caller.
 */
package com.norvelio.zszt.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public class DialogUtil {

    private Context mContext;

    public DialogUtil(Context context) {
        this.mContext = context;
    }

    /**
     * 构造简单的Builder
     *
     * @param title   目前支持Integer和String
     * @param content 目前支持Integer和String
     * @return Builder
     */
    public AlertDialog.Builder buildDialog(Object title, Object content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        // A title of any other type, or null, is skipped and the builder gets no title; content is
        // handled the same way below.
        if (title instanceof Integer) {
            builder.setTitle((Integer) title);
        } else if (title instanceof String) {
            builder.setTitle((String) title);
        }
        if (content instanceof Integer) {
            builder.setMessage((Integer) content);
        } else if (content instanceof String) {
            builder.setMessage((String) content);
        }
        return builder;
    }

}
