/*
 * Holds one set of diet-plan values as plain get/set state: a target, weight, pregnancy and
 * breastfeeding start dates kept as strings, activity level, a vegetarian flag, disease and
 * disliked-food lists, difficulty, a start day, and a diet type id and title. Nothing is computed
 * or validated here. Each setter stores its argument as given, and each getter returns the stored
 * reference. Wrapper types let a field stay null, so an unanswered value can be told apart from a
 * chosen one. toString prints every field.
 */
package ir.norrenix.diet.database.entities.dorlaVik;

import ir.norrenix.diet.dorlaVik.view.viewModel.ActivityLevelViewModel;
import ir.norrenix.diet.network.models.dorlaVik.difficulty.Difficulty;
import ir.norrenix.diet.network.models.dorlaVik.disease.Disease;
import ir.norrenix.diet.network.models.dorlaVik.hatedFoods.HatedFoods;

import java.util.List;

public class DorlaVikOverView {
    private int id;
    private TargetEntity targetEntity;
    /**
     * Null until setWeight is called; using Float rather than float keeps an absent weight
     * distinct from 0.
     */
    private Float weight = null;
    private String pregnancyStartDate;
    private String breastfeedingStartDate;
    private ActivityLevelViewModel activityLevel;
    /**
     * Starts null, not false, so isVegetarian() can return null, and unboxing that result to
     * boolean throws NullPointerException.
     */
    private Boolean isVegetarian = null;
    /**
     * No getters are declared for this list or hatedFoods, so both are read through the public
     * fields; both start null until their setters run.
     */
    public List<Disease> diseases;
    public List<HatedFoods> hatedFoods;
    private Difficulty difficulty;
    private Integer dorlaVikStartDay;
    /**
     * Unlike isVegetarian, this defaults to false, so getPersonal() returns false rather than null
     * until set; setPersonal(null) can still make it null.
     */
    private Boolean isPersonal = false;
    private String dietTypeTitle = null;
    private String dietTypeId = null;

    public ActivityLevelViewModel getActivityLevel() {
        return activityLevel;
    }

    public String getBreastfeedingStartDate() {
        return breastfeedingStartDate;
    }

    public String getDietTypeId() {
        return dietTypeId;
    }

    public String getDietTypeTitle() {
        return dietTypeTitle;
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }

    public Integer getDorlaVikStartDay() {
        return dorlaVikStartDay;
    }

    public int getId() {
        return id;
    }

    public Boolean getPersonal() {
        return isPersonal;
    }

    public String getPregnancyStartDate() {
        return pregnancyStartDate;
    }

    public TargetEntity getTargetEntity() {
        return targetEntity;
    }

    public Float getWeight() {
        return weight;
    }

    public Boolean isVegetarian() {
        return isVegetarian;
    }

    public void setActivityLevel(ActivityLevelViewModel activityLevel) {
        this.activityLevel = activityLevel;
    }

    public void setBreastfeedingStartDate(String breastfeedingStartDate) {
        this.breastfeedingStartDate = breastfeedingStartDate;
    }

    public void setDietTypeId(String dietTypeId) {
        this.dietTypeId = dietTypeId;
    }

    public void setDietTypeTitle(String dietTypeTitle) {
        this.dietTypeTitle = dietTypeTitle;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public void setDiseases(List<Disease> diseases) {
        this.diseases = diseases;
    }

    public void setDorlaVikStartDay(Integer dorlaVikStartDay) {
        this.dorlaVikStartDay = dorlaVikStartDay;
    }

    public void setHatedFoods(List<HatedFoods> hatedFoods) {
        this.hatedFoods = hatedFoods;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPersonal(Boolean personal) {
        isPersonal = personal;
    }

    public void setPregnancyStartDate(String pregnancyStartDate) {
        this.pregnancyStartDate = pregnancyStartDate;
    }

    public void setTargetEntity(TargetEntity targetEntity) {
        this.targetEntity = targetEntity;
    }

    public void setVegetarian(Boolean vegetarian) {
        isVegetarian = vegetarian;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null string prints as 'null'. Lists and
        // nested objects print through their own toString.
        return "DorlaVikOverView{" +
                "id=" + id +
                ", targetEntity=" + targetEntity +
                ", weight=" + weight +
                ", pregnancyStartDate='" + pregnancyStartDate + '\'' +
                ", breastfeedingStartDate='" + breastfeedingStartDate + '\'' +
                ", activityLevel=" + activityLevel +
                ", isVegetarian=" + isVegetarian +
                ", diseases=" + diseases +
                ", hatedFoods=" + hatedFoods +
                ", difficulty=" + difficulty +
                ", dorlaVikStartDay=" + dorlaVikStartDay +
                ", isPersonal=" + isPersonal +
                ", dietTypeTitle='" + dietTypeTitle + '\'' +
                ", dietTypeId='" + dietTypeId + '\'' +
                '}';
    }
}
