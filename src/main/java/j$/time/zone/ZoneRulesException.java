/*
 * Carries only a message string, handed unchanged to the constructor of its superclass j$.time.b.
 */
package j$.time.zone;

public class ZoneRulesException extends j$.time.b {
    public ZoneRulesException(String str) {
        super(str);
    }
}
