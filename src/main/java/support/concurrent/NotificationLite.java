/*
 * Represents completion by the COMPLETE constant and an error by an ErrorNotification wrapping the
 * Throwable. Two error notifications are equal when their errors are the same reference or equal
 * by equals.
 */
package support.concurrent;

import java.io.Serializable;

public enum NotificationLite {
    COMPLETE;

    @Override
    public String toString() {
        return "NotificationLite.Complete";
    }

    public static final class ErrorNotification implements Serializable {

        public final Throwable error;

        public ErrorNotification(Throwable error) {
            this.error = error;
        }

        @Override
        public int hashCode() {
            // Unlike equals, this needs a non-null error; a null error throws NullPointerException
            // here.
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            // The error's own toString is appended, followed by a closing bracket.
            StringBuilder builder = android.support.v4.media.b_2.b("NotificationLite.Error[");
            builder.append(this.error);
            builder.append("]");
            return builder.toString();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ErrorNotification) {
                ErrorNotification errorNotification = (ErrorNotification) obj;
                Throwable own = this.error;
                Throwable other = errorNotification.error;
                if (own == other || (own != null && own.equals(other))) {
                    return true;
                }
            }
            return false;
        }
    }
}
