/*
 * Request body model serialized by Jackson. Each field is written under the JSON key named in its
 * @JsonProperty, and the class-level NON_NULL rule drops any field that is null. The constructor
 * fills seven fields. selectedCalorie, difficulty, pregnancyDate and breastFeedingDate start null,
 * so they are left out of the JSON until their setters give them values. Getters and setters only
 * read and store references, with no checks.
 */
package ir.norrenix.diet.network.models.dorlaVik.generate;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Because of NON_NULL, setting a field back to null removes its key instead of sending an explicit
 * null. An empty list is not null and is still written; for example, hatedFoods = [] serializes as
 * "hatedFoods":[].
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DorlaVikParamsJava {
    @JsonProperty("startWeight")
    private Float startWeight;
    /**
     * This is an Integer, while both later date fields are Long, so its JSON value is limited to
     * the int range.
     */
    @JsonProperty("startDate")
    private Integer startDate;
    @JsonProperty("goal")
    private String goal;
    @JsonProperty("activity")
    private String activity;
    @JsonProperty("selectedCalorie")
    private Integer selectedCalorie;
    @JsonProperty("hatedFoods")
    private List<String> hatedFoods;
    @JsonProperty("diseases")
    private List<String> diseases;
    @JsonProperty("specialTypes")
    private List<String> specialTypes;
    @JsonProperty("difficulty")
    private String difficulty;
    @JsonProperty("pregnancyDate")
    private Long pregnancyDate;
    @JsonProperty("breastFeedingDate")
    private Long breastFeedingDate;

    /**
     * Any argument may be null; a null one is left out of the JSON rather than rejected.
     */
    public DorlaVikParamsJava(Float startWeight,
                                  Integer startDate,
                                  String goal,
                                  String activity,
                                  List<String> hatedFoods,
                                  List<String> diseases,
                                  List<String> specialTypes
    ) {
        this.startWeight = startWeight;
        this.startDate = startDate;
        this.goal = goal;
        this.activity = activity;
        this.hatedFoods = hatedFoods;
        this.diseases = diseases;
        this.specialTypes = specialTypes;
    }

    public String getActivity() {
        return activity;
    }

    public Long getBreastFeedingDate() {
        return breastFeedingDate;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public List<String> getDiseases() {
        return diseases;
    }

    public String getGoal() {
        return goal;
    }

    public List<String> getHatedFoods() {
        return hatedFoods;
    }

    public Long getPregnancyDate() {
        return pregnancyDate;
    }

    public Integer getSelectedCalorie() {
        return selectedCalorie;
    }

    public List<String> getSpecialTypes() {
        return specialTypes;
    }

    public Integer getStartDate() {
        return startDate;
    }

    public Float getStartWeight() {
        return startWeight;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setBreastFeedingDate(Long breastFeedingDate) {
        this.breastFeedingDate = breastFeedingDate;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public void setDiseases(List<String> diseases) {
        this.diseases = diseases;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public void setHatedFoods(List<String> hatedFoods) {
        this.hatedFoods = hatedFoods;
    }

    public void setPregnancyDate(Long pregnancyDate) {
        this.pregnancyDate = pregnancyDate;
    }

    public void setSelectedCalorie(Integer selectedCalorie) {
        this.selectedCalorie = selectedCalorie;
    }

    public void setSpecialTypes(List<String> specialTypes) {
        this.specialTypes = specialTypes;
    }

    public void setStartDate(Integer startDate) {
        this.startDate = startDate;
    }

    public void setStartWeight(Float startWeight) {
        this.startWeight = startWeight;
    }
}
