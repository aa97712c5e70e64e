/*
 * Carries one recipe article: an id, a type code, a title, two drawable resource ids and three
 * text sections. It can be passed between Android components as a Parcelable. The static CREATOR
 * rebuilds an instance through the Parcel constructor, which reads the fields back in the order
 * writeToParcel wrote them.
 */
package com.example.exerciseui.bean;

import android.os.Parcel;
import android.os.Parcelable;

// 食谱文章
public class RecipeBean implements Parcelable {
    public int id;
    public int recipeType;
    public String recipeItemTitle;
    /**
     * imgRes and imgPresentRes are both plain int resource ids and are written to and read from
     * the Parcel separately.
     */
    public int imgRes;
    public int imgPresentRes;
    public String evaluate;
    public String ingredients;
    public String practice;

    public RecipeBean() {
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getRecipeItemTitle() {
        return recipeItemTitle;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public void setRecipeType(int recipeType) {
        this.recipeType = recipeType;
    }

    @Override
    public String toString() {
        return "RecipeBean{" +
                "id=" + id +
                ", recipeType=" + recipeType +
                ", recipeItemTitle='" + recipeItemTitle + '\'' +
                ", imgRes=" + imgRes +
                ", imgPresentRes=" + imgPresentRes +
                ", evaluate='" + evaluate + '\'' +
                ", ingredients='" + ingredients + '\'' +
                ", practice='" + practice + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, int, int, String, int, int, String, String, String, is the contract with
        // the Parcel constructor below; adding or moving a field means changing both places the
        // same way.
        dest.writeInt(this.id);
        dest.writeInt(this.recipeType);
        // Parcel string writes accept null, so a bean whose text fields were never set still goes
        // through and reads back as null.
        dest.writeString(this.recipeItemTitle);
        dest.writeInt(this.imgRes);
        dest.writeInt(this.imgPresentRes);
        dest.writeString(this.evaluate);
        dest.writeString(this.ingredients);
        dest.writeString(this.practice);
    }

    /**
     * Reads each field with the matching typed call at the same position as writeToParcel; a
     * mismatch would shift every later value.
     */
    public RecipeBean(Parcel in) {
        this.id = in.readInt();
        this.recipeType = in.readInt();
        this.recipeItemTitle = in.readString();
        this.imgRes = in.readInt();
        this.imgPresentRes = in.readInt();
        this.evaluate = in.readString();
        this.ingredients = in.readString();
        this.practice = in.readString();
    }

    public static final Parcelable.Creator<RecipeBean> CREATOR = new Parcelable.Creator<RecipeBean>() {
        @Override
        public RecipeBean createFromParcel(Parcel source) {
            return new RecipeBean(source);
        }

        @Override
        public RecipeBean[] newArray(int size) {
            return new RecipeBean[size];
        }
    };

    public void setImgPresentRes(int imgPresentRes) {
        this.imgPresentRes = imgPresentRes;
    }

    public int getImgPresentRes() {
        return imgPresentRes;
    }

    public String getIngredients() {
        return ingredients;
    }

    public void setRecipeItemTitle(String recipeItemTitle) {
        this.recipeItemTitle = recipeItemTitle;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public void setPractice(String practice) {
        this.practice = practice;
    }

    public String getPractice() {
        return practice;
    }
}
