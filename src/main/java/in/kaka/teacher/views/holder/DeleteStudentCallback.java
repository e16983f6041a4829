/*
 * Handles a student-deletion response; on success it removes the row at the stored position
 * through the holder's listener.
 */
package in.kaka.teacher.views.holder;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.BaseResponseHandler;

class DeleteStudentCallback extends BaseResponseHandler<BaseInfo> {

    final StudentViewHolder owner;
    final int position;

    DeleteStudentCallback(StudentViewHolder owner, Class<BaseInfo> modelClass,
                          int position) {
        super(modelClass);
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onSuccess(BaseInfo response) {
        // Uses the position captured when delete was tapped, not one read when the response
        // arrives.
        owner.getListener().removeItem(position);
    }
}
