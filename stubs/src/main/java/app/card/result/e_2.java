// Stand-in for the Huawei HiAI Vision SDK card recognition result (obfuscated name as imported by
// HuaweiCardVision.kt): the detector stand-in (ig.a_2) fills nothing, so name and id stay null.
package app.card.result;

public class e_2 {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
