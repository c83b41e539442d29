/*
 * Converts stored DiseaseEntity objects into Disease network models in one direction only.
 */
package ir.norrenix.diet.dorlaVik.view.viewModel.mapper;

import ir.norrenix.diet.database.entities.dorlaVik.DiseaseEntity;
import ir.norrenix.diet.network.models.dorlaVik.disease.Disease;

import mapper.BaseMapper;

public class DiseaseToViewModelMapper extends BaseMapper<Disease, DiseaseEntity> {
    @Override
    public DiseaseEntity map(Disease in) {
        // Only reverseMap is usable here; any call to map throws.
        throw new UnsupportedOperationException();

    }


    @Override
    public Disease reverseMap(DiseaseEntity in) {
        if (in == null)
            return null;
        // Copies the id, name and both timestamps, and passes false as the last constructor
        // argument whatever the entity holds.
        return new Disease(
                in.getId(),
                in.getName(),
                in.getCreatedAt(),
                in.getUpdatedAt(),
                false
        );
    }
}
