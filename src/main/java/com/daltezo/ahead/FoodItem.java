package com.daltezo.ahead;

/**
 * One row of the diet lists: a food goal (type 0) with its icon, name, food sign 0..7 and whether
 * it was eaten today, or the "all goals met" row (type 1). The screens name the eaten flag
 * status, checked, finished or taken: one value.
 */
public class FoodItem implements ItemTypeProvider {

    public int iconRes;
    public String name;
    public int sign;
    public boolean status;
    public int type;

    @Override
    public int getItemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setViewType(int type) {
        this.type = type;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setIconId(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return name;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isChecked() {
        return status;
    }

    public void setChecked(boolean checked) {
        this.status = checked;
    }

    public boolean isFinished() {
        return status;
    }

    public void setFinished(boolean finished) {
        this.status = finished;
    }

    public boolean isTaken() {
        return status;
    }

    /** The row's tag marks a goal already eaten today. */
    public boolean hasTag() {
        return status;
    }

    @Override
    public String toString() {
        return "FoodItem{name=" + name + ", sign=" + sign + ", status=" + status + ", type=" + type + '}';
    }
}
