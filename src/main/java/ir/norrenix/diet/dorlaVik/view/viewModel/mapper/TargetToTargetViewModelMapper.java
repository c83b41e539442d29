/*
 * Converts a TargetEntity into a TargetViewModel in one direction only; map throws
 * UnsupportedOperationException, so only reverseMap can be called.
 */
package ir.norrenix.diet.dorlaVik.view.viewModel.mapper;

import ir.norrenix.diet.database.entities.dorlaVik.TargetEntity;
import ir.norrenix.diet.dorlaVik.view.viewModel.TargetViewModel;

import mapper.BaseMapper;

public class TargetToTargetViewModelMapper extends BaseMapper<TargetViewModel, TargetEntity> {
    @Override
    public TargetEntity map(TargetViewModel in) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TargetViewModel reverseMap(TargetEntity in) {
        // A null entity yields null rather than an exception, so callers must check the result for
        // null.
        if (in == null)
            return null;
        // All five values, including the page orders, are passed through exactly as the entity's
        // getters return them.
        return new TargetViewModel(
                in.getId(),
                in.getTitle(),
                in.getEmoji(),
                in.getGoal(),
                in.getPageOrders()
        );
    }
}
