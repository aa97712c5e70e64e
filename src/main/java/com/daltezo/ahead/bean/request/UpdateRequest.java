/*
 * Collects a user id, a name and a set of numeric user values into one update request. Apart from
 * userUuid and name, every field is a boxed Integer, so each one can be left null instead of
 * taking a default number. Every field has a getter and setter and is also public.
 */
package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class UpdateRequest extends BaseEntity {
    public String userUuid;
    public String name;
    /**
     * A boxed Integer lets an unset value read as null rather than 0. Unboxing a null value into
     * an int throws NullPointerException.
     */
    public Integer gender;
    public Integer age;
    public Integer height;
    public Integer weight;
    public Integer gradeId;
    public Integer targetStepNumber;
    /**
     * This is an Integer here and may be null. UpdateUserCodeRequest holds the same-named value as
     * a primitive int that defaults to 0.
     */
    public Integer fatherInvatitionCode;

    public Integer getAge() {
        return age;
    }

    public Integer getFatherInvatitionCode() {
        return fatherInvatitionCode;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getGradeId() {
        return gradeId;
    }

    public Integer getHeight() {
        return height;
    }

    public String getName() {
        return name;
    }

    public Integer getTargetStepNumber() {
        return targetStepNumber;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setFatherInvatitionCode(Integer fatherInvatitionCode) {
        this.fatherInvatitionCode = fatherInvatitionCode;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setGradeId(Integer gradeId) {
        this.gradeId = gradeId;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTargetStepNumber(Integer targetStepNumber) {
        this.targetStepNumber = targetStepNumber;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }
}
