/*
 * A member entry with id, name, image URL and memoname behind getters and setters. equals and
 * hashCode both cover all four fields, so entries can be compared or kept in hash-based
 * collections.
 */
package com.braredex.norbeza.model.bean;

public class CreateGroupMemberBean {
    private String cus_id;
    private String name;
    private String img_url;
    private String memoname;

    public String getCus_id() {
        return cus_id;
    }

    public void setCus_id(String cus_id) {
        this.cus_id = cus_id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getMemoname() {
        return memoname;
    }

    public void setMemoname(String memoname) {
        this.memoname = memoname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Compares all four fields null-safely; the getClass check means a subclass instance never
     * equals a base instance. Two entries with the same cus_id but different memoname are unequal,
     * so a HashSet keeps both.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CreateGroupMemberBean that = (CreateGroupMemberBean) o;

        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (cus_id != null ? !cus_id.equals(that.cus_id) : that.cus_id != null) {
            return false;
        }
        if (img_url != null ? !img_url.equals(that.img_url) : that.img_url != null) {
            return false;
        }
        return memoname != null ? memoname.equals(that.memoname) : that.memoname == null;

    }

    /**
     * Combines name, cus_id, img_url and memoname with the usual 31 multiplier, so objects that
     * equals treats as equal share a hash. Calling a setter after the object is placed in a
     * HashSet or HashMap changes its hash, and the entry can no longer be found.
     */
    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (cus_id != null ? cus_id.hashCode() : 0);
        result = 31 * result + (img_url != null ? img_url.hashCode() : 0);
        result = 31 * result + (memoname != null ? memoname.hashCode() : 0);
        return result;
    }

    /**
     * Lists all four fields in quotes, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "CreateGroupMemberBean{" +
                "cus_id='" + cus_id + '\'' +
                ", name='" + name + '\'' +
                ", img_url='" + img_url + '\'' +
                ", memoname='" + memoname + '\'' +
                '}';
    }
}
