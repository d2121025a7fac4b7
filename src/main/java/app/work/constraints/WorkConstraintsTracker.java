/*
 * Combines seven constraint controllers, all built in the constructor with the application context
 * and the same executor, and answers whether a work id is blocked by any of them. replaceWorkSpecs
 * detaches every controller, gives each the new items, then attaches this tracker again; reset
 * clears their tracked sets. All three hold the same lock.
 */
package app.work.constraints;

import android.content.Context;

import h2.h_2;

import n2.e_2;
import n2.f_2;
import n2.g;

import q2.p;

public class WorkConstraintsTracker implements n2.c_2.a_2 {
    public static final String TAG = h_2.e("WorkConstraintsTracker");
    public final c_2 callback;
    public final n2.c_2<?>[] controllers;
    public final Object lock;

    /**
     * Returns false at the first controller whose b is non-null, whose c(b) is true and whose a
     * holds workId, logging that controller's class; otherwise true.
     */
    public boolean areConstraintsMet(String workId) {
        synchronized (this.lock) {
            for (n2.c_2 constraintController : this.controllers) {
                Object value = constraintController.b;
                if (value != null && constraintController.c(value) && constraintController.a.contains(workId)) {
                    String tag = TAG;
                    h_2.c().a(tag, String.format("Work %s constrained by %s", workId, constraintController.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Three passes: no controller stays attached to this tracker while any is given new items, and
     * e(this, b) runs only after all are updated.
     */
    public void replaceWorkSpecs(Iterable<p> workItems) {
        synchronized (this.lock) {
            for (n2.c_2 constraintController : this.controllers) {
                if (constraintController.d != null) {
                    constraintController.d = null;
                    constraintController.e(null, constraintController.b);
                }
            }
            for (n2.c_2<?> constraintController : this.controllers) {
                constraintController.d(workItems);
            }
            for (n2.c_2 constraintController : this.controllers) {
                if (constraintController.d != this) {
                    constraintController.d = this;
                    constraintController.e(this, constraintController.b);
                }
            }
        }
    }

    /**
     * Only controllers with a non-empty a are cleared and passed to c.b.
     */
    public void reset() {
        synchronized (this.lock) {
            for (n2.c_2 constraintController : this.controllers) {
                if (!constraintController.a.isEmpty()) {
                    constraintController.a.clear();
                    constraintController.c.b(constraintController);
                }
            }
        }
    }

    public WorkConstraintsTracker(Context context, t2.a_2 taskExecutor, c_2 constraintsCallback) {
        // Each controller gets the application context, not the one passed in.
        Context applicationContext = context.getApplicationContext();
        this.callback = constraintsCallback;
        this.controllers = new n2.c_2[]{new n2.a_2(applicationContext, taskExecutor), new n2.b_2(applicationContext, taskExecutor), new n2.h_2(applicationContext, taskExecutor), new n2.d_2(applicationContext, taskExecutor), new g(applicationContext, taskExecutor), new f_2(applicationContext, taskExecutor), new e_2(applicationContext, taskExecutor)};
        this.lock = new Object();
    }
}
