/*
 * Contract for objects whose integer identifier can be read and replaced.
 */
package miratro.bean;

public interface Tip {

    int getId();

    void setId(int id);

}
