/*
 * Every constructor sets type, but each fills only the payload for one kind of event: an id, an id
 * with add text, a result code with a message, or a boolean flag. Fields a constructor leaves out
 * keep Java defaults (null, 0 or false). A receiver should read only the fields that go with the
 * type it handles.
 */
package biz.minomex.emergency.activity.modifynow;

/**
 * App-wide command posted through EventBus; the type says what to do.
 */
public class ListenerEvent {
    private int type;
    private String id;
    private String add;
    private int result;
    private String message;
    private boolean isfo;

    public ListenerEvent(int type) {
        this.type = type;
    }

    public ListenerEvent(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public ListenerEvent(int type, String id, String add) {
        this.type = type;
        this.id = id;
        this.add = add;
    }

    public ListenerEvent(int type, int result, String message) {
        this.type = type;
        this.result = result;
        this.message = message;
    }

    public ListenerEvent(int type, boolean isfo) {
        this.type = type;
        this.isfo = isfo;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getAdd() {
        return add;
    }

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public boolean isIsfo() {
        return isfo;
    }
}
